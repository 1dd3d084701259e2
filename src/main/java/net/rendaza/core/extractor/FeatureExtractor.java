/*
 * Turns one input value into a map of named numeric features.
 */
package net.rendaza.core.extractor;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface FeatureExtractor<T> {
    @NotNull
    Map<String, Double> extractFeatures(@NotNull T data);
}
