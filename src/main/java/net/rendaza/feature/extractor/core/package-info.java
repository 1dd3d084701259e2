/**
 * Marks the whole feature extractor core package as deprecated.
 */
@Deprecated
package net.rendaza.feature.extractor.core;
