package net.rendaza.core.text.processing;

import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.rendaza.core.text.Token;

import org.jetbrains.annotations.NotNull;

/**
 * Implements TokenProcessor interface using stream.filter() intermediate
 * operation method. Concrete filter behaviour may be customised using
 * 'predicate' and 'onSkip' callback.
 */
public abstract class Filter implements TokenProcessor {

    @NotNull private final Predicate<Token> predicate;

    protected Filter(@NotNull Predicate<Token> predicate) {
        // Wrapping once here means every stream from process() shares the same callback-bearing
        // predicate.
        this.predicate = new PredicateWithCallback(Objects.requireNonNull(predicate));
    }

    @Override
    public @NotNull Stream<Token> process(@NotNull Stream<Token> stream) {
        Objects.requireNonNull(stream);
        // Filtering is lazy: onSkip fires only while a terminal operation pulls tokens, not when
        // process() returns.
        return stream.filter(predicate);
    }

    /**
     * Implements callback action to be performed on skipped token.
     */
    protected void onSkip() { /* by default - do nothing */}

    /**
     * Wraps base predicate of Filter class with onSkip callback.
     */
    private class PredicateWithCallback implements Predicate<Token> {

        @NotNull private final Predicate<Token> basePredicate;

        private PredicateWithCallback(@NotNull Predicate<Token> basePredicate) {
            this.basePredicate = basePredicate;
        }

        @Override
        public boolean test(Token token) {
            boolean result = basePredicate.test(token);
            // Only a false result counts as a skip; exceptions from the base predicate propagate
            // without calling onSkip.
            if(!result) { onSkip(); }
            return result;
        }
    }
}
