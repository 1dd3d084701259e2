/*
 * Counts and strips hashtags: a '#' followed by one or more word characters.
 */
package net.rendaza.feature.extractor.core.filter;

import java.util.regex.Pattern;

public class HashtagFilter extends RegexFilter {

  private static final Pattern HASHTAG_PATTERN = Pattern.compile("#\\w+");

  @Override
  protected Pattern getPattern() {
    return HASHTAG_PATTERN;
  }

}
