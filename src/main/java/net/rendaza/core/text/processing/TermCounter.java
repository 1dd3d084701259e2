/*
 * Counts tokens as they flow through the stream, leaving them unchanged. The count grows only as
 * the returned stream is consumed, and it accumulates across every call to process.
 */
package net.rendaza.core.text.processing;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

import net.rendaza.core.text.Token;

import org.jetbrains.annotations.NotNull;

public class TermCounter implements TokenProcessor {

    @NotNull private final AtomicInteger counter = new AtomicInteger();

    @Override
    public @NotNull Stream<Token> process(@NotNull Stream<Token> stream) {
        return stream.map(token -> {
            counter.incrementAndGet();
            return token;
        });
    }

    public int termsCount() { return counter.get(); }
}
