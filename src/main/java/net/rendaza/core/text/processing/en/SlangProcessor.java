/*
 * Counts and replaces slang tokens using two JSON resources loaded when the class initializes;
 * slangCount exposes the inherited replacement count.
 */
package net.rendaza.core.text.processing.en;

import java.util.List;
import java.util.Map;

import net.rendaza.core.text.Token;
import net.rendaza.core.text.TokenType;
import net.rendaza.core.text.processing.ReplacingCountingProcessor;

public class SlangProcessor extends ReplacingCountingProcessor {

  /**
   * Static, so every instance shares these maps instead of reloading them in each constructor
   * call.
   */
  private static final Map<String, List<Token>> MAPPING = loadDictionary("slang_token_mapping.json");
  private static final Map<String, List<Token>> DICTIONARY = loadDictionary("slang_dictionary.json");

  public SlangProcessor() {
    super(TokenType.SLANG, MAPPING, DICTIONARY);
  }

  public int slangCount() {
    return replacesCount();
  }

}
