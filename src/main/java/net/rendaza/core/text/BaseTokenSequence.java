/*
 * Holds source text and an ordered list of token processors. Each stream() call builds a new
 * stream from the subclass's baseStream and passes it through every processor in the order they
 * were added.
 */
package net.rendaza.core.text;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

import net.rendaza.core.text.processing.TokenProcessor;

import org.jetbrains.annotations.NotNull;

public abstract class BaseTokenSequence implements TokenSequence {
    @NotNull
    private final String text;
    @NotNull
    private final List<TokenProcessor> processors;

    public BaseTokenSequence(@NotNull String text) {
        this.text = Objects.requireNonNull(text);
        this.processors = new ArrayList<>();
    }

    @Override
    @NotNull
    public Stream<Token> stream() {
        Stream<Token> resultStream = baseStream();
        for (TokenProcessor processor : processors) {
            // Each processor wraps the previous stream, so processors added later see the output
            // of earlier ones.
            resultStream = processor.process(resultStream);
        }
        return resultStream;
    }

    @Override
    public TokenSequence applyTokenProcessor(@NotNull TokenProcessor processor) {
        processors.add(Objects.requireNonNull(processor));
        // Returns this same object, so calls can be chained; processors accumulate and are never
        // removed.
        return this;
    }

    @NotNull
    protected String getText() {
        return text;
    }

    protected abstract Stream<Token> baseStream();
}
