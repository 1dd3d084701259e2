/*
 * Declares the contract for turning a list of strings into a Result of words plus named numeric
 * characteristics, together with a set of string constants named after text statistics.
 */
package net.rendaza.core.text.processing;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public interface TextProcessor {

    String POSTS = "POSTS";
    String TERMS = "TERMS";
    String MENTIONS = "MENTIONS";
    String HASHTAGS = "HASHTAGS";
    String URLS = "URLS";
    String EMOTICONS = "EMOTICONS";
    String SLANG_WORDS = "SLANG_WORDS";
    String REPEATED_CHARACTERS = "REPEATED_CHARACTERS";
    String SENTIMENT_WORDS = "SENTIMENT_WORDS";
    String SENTIMENT_SCORE = "SENTIMENT_SCORE";
    String UNKNOWN_WORDS = "UNKNOWN_WORDS";
    String MISSPELLING = "MISSPELLING";
    String REJECTED_TWEETS = "REJECTED_TWEETS";

    @NotNull Result processText(@NotNull List<String> text);

    /**
     * Result wraps both collections in unmodifiable views, so they cannot be changed through
     * Result, though later changes to the list or map passed in stay visible.
     */
    class Result {
        public final @NotNull List<String> words;
        public final @NotNull Map<String, Number> characteristics;

        public Result(@NotNull List<String> words,
                      @NotNull Map<String, Number> characteristics) {
            this.words = Collections.unmodifiableList(Objects.requireNonNull(words));
            this.characteristics = Collections.unmodifiableMap(Objects.requireNonNull(characteristics));
        }
    }
}
