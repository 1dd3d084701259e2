/*
 * Removes stop words: tokenizes the text, drops each token found in the language's stopword
 * dictionary, and joins the remaining tokens with single spaces.
 */
package net.rendaza.feature.extractor.core.filter;

import java.util.stream.Collectors;

import net.rendaza.nlp.language.Language;
import net.rendaza.nlp.stopword.StopwordDictionary;

public class StopwordsFilter extends WordFilter {

  private final StopwordDictionary stopwordDictionary;

  public StopwordsFilter(Language language) {
    super(language);
    this.stopwordDictionary = language.getStopwordDictionary();
  }

  @Override
  public String filter(String rawString) {
    return this.wordTokenizer.tokenize(rawString)
        .stream()
        .filter(word -> !this.stopwordDictionary.contains(word))
        .collect(Collectors.joining(" "));
  }

}
