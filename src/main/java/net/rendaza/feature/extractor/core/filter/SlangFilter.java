/*
 * Replaces words found in a slang dictionary with their expansions and counts those words; each
 * instance reads the dictionary from a resource once, in its constructor.
 */
package net.rendaza.feature.extractor.core.filter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.rendaza.nlp.language.Language;
import net.rendaza.nlp.util.ResourcesUtils;

public class SlangFilter extends WordFilter implements CountableFilter {

  private static final String DEFAULT_SLANG_DICTIONARY_FILENAME = "slang_dictionary";
  /**
   * On each non-empty line, the text before this separator becomes the key and the text after it
   * becomes the value.
   */
  private static final String DEFAULT_DICTIONARY_DELIM = "  -   ";

  private final Map<String, String> slangDictionary;

  public SlangFilter(Language language) {
    super(language);
    try (BufferedReader reader =
             new BufferedReader(
                 new InputStreamReader(ResourcesUtils.getInputStream(DEFAULT_SLANG_DICTIONARY_FILENAME)))) {
      // A repeated key makes toMap throw IllegalStateException, and a line without the separator
      // fails on arr[1]; only IOException is wrapped here.
      this.slangDictionary = reader.lines()
          .filter(line -> !line.isEmpty())
          .map(line -> line.split(DEFAULT_DICTIONARY_DELIM))
          .collect(Collectors.toMap(arr -> arr[0], arr -> arr[1]));
    } catch (IOException e) {
      throw new RuntimeException("Could not build slang dictionary", e);
    }
  }

  @Override
  public String filter(String rawString) {
    // Tokens must match dictionary keys exactly, and the output joins all tokens with single
    // spaces.
    List<String> words = this.wordTokenizer.tokenize(rawString);
    for (int i = 0; i < words.size(); i++) {
      String word = words.get(i);
      if (slangDictionary.containsKey(word)) {
        words.set(i, slangDictionary.get(word));
      }
    }
    return String.join(" ", words);
  }

  @Override
  public int count(String text) {
    return (int) this.wordTokenizer.tokenize(text)
        .stream().
            filter(slangDictionary::containsKey)
        .count();
  }

}
