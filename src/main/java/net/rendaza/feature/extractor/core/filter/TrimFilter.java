/*
 * Strips leading and trailing whitespace, as String.trim defines it.
 */
package net.rendaza.feature.extractor.core.filter;

public class TrimFilter implements Filter {

  @Override
  public String filter(String rawString) {
    return rawString.trim();
  }

}
