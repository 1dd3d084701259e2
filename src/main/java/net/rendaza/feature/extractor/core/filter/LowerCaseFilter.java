/*
 * Lower-cases text with the language's locale, so that locale's case rules apply instead of the
 * default locale's.
 */
package net.rendaza.feature.extractor.core.filter;

import java.util.Locale;

import net.rendaza.nlp.language.Language;

public class LowerCaseFilter implements Filter {

  private final Locale locale;

  public LowerCaseFilter(Language language) {
    this.locale = language.getLocale();
  }

  @Override
  public String filter(String rawString) {
    return rawString.toLowerCase(locale);
  }

}
