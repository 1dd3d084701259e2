package net.rendaza.feature.extractor.core.filter;

import java.util.regex.Pattern;

/**
 * A URL ends at whitespace, so trailing punctuation such as a comma is matched too.
 */
public class UrlFilter extends RegexFilter {

  /**
   * Matches "http://", "https://" or "www." followed by every character up to the next space.
   */
  private static final Pattern URL_PATTERN = Pattern.compile("(https?://|www\\.)\\S+");

  @Override
  protected Pattern getPattern() {
    return URL_PATTERN;
  }

}
