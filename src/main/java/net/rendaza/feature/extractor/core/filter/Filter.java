/*
 * A string transformation step whose name, used as a feature key, is its fully qualified class
 * name.
 */
package net.rendaza.feature.extractor.core.filter;

public interface Filter {

  static String getName(Class<? extends Filter> filterClass) {
    return filterClass.getName();
  }

  String filter(String rawString);

  default String getName() {
    return getName(this.getClass());
  }

}
