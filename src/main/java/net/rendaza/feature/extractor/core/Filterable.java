/*
 * Lets a component receive the Filterer it should use for filtering text.
 */
package net.rendaza.feature.extractor.core;

import net.rendaza.feature.extractor.core.filter.Filterer;

public interface Filterable {

  void setFilterer(Filterer filterer);

}
