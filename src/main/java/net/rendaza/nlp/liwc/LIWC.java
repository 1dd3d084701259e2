/*
 * Counts words per named category and scales the counts by a message count.
 */
package net.rendaza.nlp.liwc;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface LIWC {

    @NotNull
    Map<String, Double> countWords(@NotNull List<String> words, int messageNumber);
}
