/*
 * Counts and strips mentions: an '@', then word characters, then any trailing colons, as in
 * '@name:'.
 */
package net.rendaza.feature.extractor.core.filter;

import java.util.regex.Pattern;

public class MentionFilter extends RegexFilter {

  private static final Pattern USER_MENTION_PATTERN = Pattern.compile("@\\w+:*");

  @Override
  protected Pattern getPattern() {
    return USER_MENTION_PATTERN;
  }

}
