/*
 * A filter that can also count its own matches in a text.
 */
package net.rendaza.feature.extractor.core.filter;

public interface CountableFilter extends Filter {

  int count(String text);

}
