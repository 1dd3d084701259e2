package net.rendaza.core.text.processing;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import net.rendaza.core.text.Token;

import org.jetbrains.annotations.NotNull;

/**
 * Extends Filter with a counter of actually filtered elements, that
 * is convenient, when tokens removal is used by processor to extract some
 * statistics from the stream, e.g. count of Hashtag tokens.
 */
public abstract class CountingFilter extends Filter {

    /**
     * Incremented from inside the stream pipeline, so it only counts once the returned stream is
     * consumed, and keeps accumulating across every stream this instance processes.
     */
    @NotNull private final AtomicInteger counter = new AtomicInteger();

    public CountingFilter(@NotNull Predicate<Token> predicate) {
        super(predicate);
    }

    /**
     * Returns the total number of skipped tokens.
     * @return skipped tokens counter value
     */
    protected int skipTokenCount() { return counter.get(); }

    /**
     * Called for each token the predicate rejects, i.e. each token removed from the stream.
     */
    @Override
    protected void onSkip() { counter.incrementAndGet(); }
}
