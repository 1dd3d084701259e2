/*
 * Counts and replaces emoticon tokens using two JSON resources that are loaded once per class;
 * emoticonsCount reports the replacement count inherited from the base processor.
 */
package net.rendaza.core.text.processing.en;

import java.util.List;
import java.util.Map;

import net.rendaza.core.text.Token;
import net.rendaza.core.text.TokenType;
import net.rendaza.core.text.processing.ReplacingCountingProcessor;

public class EmoticonProcessor extends ReplacingCountingProcessor {

  /**
   * Both maps are static, so every instance shares them and they load once, when the class
   * initializes.
   */
  private static final Map<String, List<Token>> MAPPING = loadDictionary("emoticons_token_mapping.json");
  private static final Map<String, List<Token>> DICTIONARY = loadDictionary("emoticons_dictionary.json");

  public EmoticonProcessor() {
    super(TokenType.EMOTICON, MAPPING, DICTIONARY);
  }

  public int emoticonsCount() {
    return replacesCount();
  }

}
