/*
 * Turns a processed text result into LIWC feature values by passing its word list and post count
 * to the LIWC object of the chosen language, which is fetched once in the constructor and reused
 * for every call.
 */
package net.rendaza.feature.extractor.text;

import java.util.List;
import java.util.Map;

import net.rendaza.core.extractor.FeatureExtractor;
import net.rendaza.core.text.processing.TextProcessor;
import net.rendaza.nlp.language.Language;
import net.rendaza.nlp.liwc.LIWC;

import org.jetbrains.annotations.NotNull;

/**
 * Extracts LIWC features.
 */
public class LIWCFeatureExtractor implements FeatureExtractor<TextProcessor.Result> {
    @NotNull
    private final LIWC liwc;

    public LIWCFeatureExtractor(@NotNull final Language language) {
        liwc = language.getLIWC();
    }

    @Override
    @NotNull
    public Map<String, Double> extractFeatures(@NotNull final TextProcessor.Result data) {
        final List<String> words = data.words;
        // Reads POSTS with get and no default, so a result without that key fails here with a
        // NullPointerException.
        final int postNumber = data.characteristics.get(TextProcessor.POSTS).intValue();
        return liwc.countWords(words, postNumber);
    }
}
