/*
 * Adds a training step over a list of inputs and a check of whether training happened.
 */
package net.rendaza.core.extractor;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface TrainableFeatureExtractor<T> extends FeatureExtractor<T> {
    void train(@NotNull List<T> trainData);
    boolean isTrained();
}
