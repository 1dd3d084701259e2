/*
 * Scores one word as a double, given the word before it.
 */
package net.rendaza.nlp.sentiment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SentimentAnalyzer {

    double analyze(@NotNull String word, @Nullable String prevWord);
}
