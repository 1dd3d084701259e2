/*
 * Base for filters defined by a single pattern: filter deletes every match and count returns the
 * number of matches.
 */
package net.rendaza.feature.extractor.core.filter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class RegexFilter implements CountableFilter {

  protected abstract Pattern getPattern();

  @Override
  public String filter(String rawString) {
    Matcher matcher = getPattern().matcher(rawString);
    return matcher.replaceAll("");
  }

  @Override
  public int count(String text) {
    Matcher matcher = getPattern().matcher(text);
    int count = 0;
    // Each find resumes after the previous match, so counted matches never overlap.
    while (matcher.find()) {
      count++;
    }
    return count;
  }

}
