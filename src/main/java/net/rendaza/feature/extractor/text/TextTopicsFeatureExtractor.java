/*
 * Adapts the shared topic-model feature extraction to processed text results by giving each
 * result's word list to the topic model as its input. One constructor passes training settings for
 * building a new model; the other passes an output directory and an inference iteration count, and
 * can throw.
 */
package net.rendaza.feature.extractor.text;

import java.util.ArrayList;

import net.rendaza.core.extractor.TopicsFeatureExtractor;
import net.rendaza.core.text.processing.TextProcessor;

import org.jetbrains.annotations.NotNull;

public class TextTopicsFeatureExtractor extends TopicsFeatureExtractor<TextProcessor.Result> {
    public TextTopicsFeatureExtractor(final int numTopics, final double alpha, final double beta,
                                      final int numTrainIterations,
                                      final int numInferenceIterations,
                                      @NotNull final String outputDir, final int threads) {
        super(numTopics, alpha, beta, numTrainIterations, numInferenceIterations, outputDir, threads);
    }

    public TextTopicsFeatureExtractor(@NotNull final String outputDir,
                                      final int numInferenceIterations) throws Exception {
        super(outputDir, numInferenceIterations);
    }

    @Override
    @NotNull
    protected ArrayList<String> extractTopicModelWords(@NotNull final TextProcessor.Result data) {
        // Copies the words into a new ArrayList, which the superclass method requires as its
        // return type.
        return new ArrayList<>(data.words);
    }
}
