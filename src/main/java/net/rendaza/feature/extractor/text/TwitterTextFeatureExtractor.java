package net.rendaza.feature.extractor.text;

import java.util.HashMap;
import java.util.Map;

import net.rendaza.core.extractor.FeatureExtractor;
import net.rendaza.core.text.processing.TextProcessor;

import org.jetbrains.annotations.NotNull;

/**
 * Class for extraction of text specific features to Twitter.
 */
public class TwitterTextFeatureExtractor implements FeatureExtractor<TextProcessor.Result> {
    // Hashtags
    public static final String NUMBER_OF_HASHTAGS = "numberOfHashtags";

    // Informal words
    public static final String NUMBER_OF_SLANG = "numberOfSlang";

    // URLs
    public static final String NUMBER_OF_URLS = "numberOfUrls";

    // User Mentions
    public static final String NUMBER_OF_MENTIONS = "numberOfMentions";

    // Characters Repetition
    public static final String NUMBER_OF_REPEATED_CHARS = "numberOfRepeatedChars";

    // Emoticons
    public static final String NUMBER_OF_EMOTICONS = "numberOfEmoticons";

    // Sentiment Words
    public static final String NUMBER_OF_EMOTION_WORDS = "numberOfEmotionWords";
    /**
     * The absolute value is taken of the summed score, so positive and negative posts can cancel
     * before averaging; a score of -6 over 3 posts gives 2.0.
     */
    public static final String AVERAGE_SENTI_LEVEL = "averageSentiLevel";
    public static final String AVERAGE_SENTI_SCORE = "averageSentiScore";

    // Misspelled words
    public static final String NUMBER_OF_MISSPELLINGS = "numberOfMisspellings";

    // Unknown words
    public static final String NUMBER_OF_MISTAKES = "numberOfMistakes";

    // Number of rejected tweets
    public static final String NUMBER_OF_REJECTED_TWEETS = "numberOfRejectedTweets";

    /**
     * Words per post; for example 120 terms over 10 posts gives 12.0.
     */
    public static final String NUMBER_OF_TERMS_AVERAGE = "numberOfTermsAverage";

    @NotNull
    @Override
    public Map<String, Double> extractFeatures(@NotNull final TextProcessor.Result data) {
        final Map<String, Number> characteristics = data.characteristics;

        final int postsNumber = getInt(characteristics, TextProcessor.POSTS);
        final int termsNumber = getInt(characteristics, TextProcessor.TERMS);

        // Per-post features divide by "POSTS" and per-word features divide by "TERMS"; for example
        // 30 slang words over 600 terms gives 0.05.
        final Map<String, Double> map = new HashMap<>();
        // Average number of hashtags per post (in Twitter).
        map.put(NUMBER_OF_HASHTAGS,
                div(getDouble(characteristics, TextProcessor.HASHTAGS), postsNumber));
        // number of slang words = slang terms / all terms
        map.put(NUMBER_OF_SLANG,
                div(getDouble(characteristics, TextProcessor.SLANG_WORDS), termsNumber));
        // number of URLs = URLs / all posts
        map.put(NUMBER_OF_URLS, div(getDouble(characteristics, TextProcessor.URLS), postsNumber));
        // number of mentions = mentions / all posts
        map.put(NUMBER_OF_MENTIONS,
                div(getDouble(characteristics, TextProcessor.MENTIONS), postsNumber));
        // number of repeat characters = repeated characters / all terms
        map.put(NUMBER_OF_REPEATED_CHARS,
                div(getDouble(characteristics, TextProcessor.REPEATED_CHARACTERS), termsNumber));
        // number of words expresses emotions = number of words expresses emotions / total number of words
        map.put(NUMBER_OF_EMOTION_WORDS,
                div(getDouble(characteristics, TextProcessor.SENTIMENT_WORDS), termsNumber));
        // average absolute sentiment score per post (in Twitter).
        map.put(AVERAGE_SENTI_LEVEL,
                div(Math.abs(getDouble(characteristics, TextProcessor.SENTIMENT_SCORE)), postsNumber));
        // average positive/negative sentiment score per post (in Twitter).
        map.put(AVERAGE_SENTI_SCORE,
                div(getDouble(characteristics, TextProcessor.SENTIMENT_SCORE), postsNumber));
        // number of emoticons per words = number of emoticons / number of words
        map.put(NUMBER_OF_EMOTICONS,
                div(getDouble(characteristics, TextProcessor.EMOTICONS), termsNumber));
        // number of mispelled words = number of incorrect words / number of words
        map.put(NUMBER_OF_MISSPELLINGS,
                div(getDouble(characteristics, TextProcessor.MISSPELLING), termsNumber));
        // unknown words to a dictionary = unknown words / all words
        map.put(NUMBER_OF_MISTAKES,
                div(getDouble(characteristics, TextProcessor.UNKNOWN_WORDS), termsNumber));
        // number of rejected tweets
        map.put(NUMBER_OF_REJECTED_TWEETS,
                div(getDouble(characteristics, TextProcessor.REJECTED_TWEETS), postsNumber));
        // Average number of words per tweet = number of words / number of tweets.
        map.put(NUMBER_OF_TERMS_AVERAGE, div(termsNumber, postsNumber));

        return map;
    }

    /**
     * With a zero divisor the raw value is returned, not infinity or NaN; for example 5 hashtags
     * over 0 posts gives 5.0, not a per-post rate.
     */
    private static double div(final double value, final int divider) {
        if (divider == 0)
            return value;
        else
            return value / divider;
    }

    private static int getInt(final Map<String, Number> data, final String key) {
        // A missing key counts as 0, so a missing "POSTS" or "TERMS" entry falls back to the
        // zero-divisor case in div.
        return data.getOrDefault(key, 0).intValue();
    }

    private static double getDouble(final Map<String, Number> data, final String key) {
        return data.getOrDefault(key, 0).doubleValue();
    }
}
