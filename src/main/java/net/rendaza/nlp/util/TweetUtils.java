package net.rendaza.nlp.util;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class TweetUtils {

    private static final String RETWEET_PREFIX = "RT @";

    private TweetUtils() {
    }

    /**
     * A retweet begins with "RT @" and the retweeted user, as in "RT @amy: ...".
     */
    public static boolean isRetweet(@NotNull String text) {
        // Case-sensitive, and must start the text: "rt @x" and " RT @x" are not retweets.
        return Objects.requireNonNull(text).startsWith(RETWEET_PREFIX);
    }
}
