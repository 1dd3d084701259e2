/*
 * A sequence of tokens that can take attached processors and be read as a stream.
 */
package net.rendaza.core.text;

import java.util.stream.Stream;

import net.rendaza.core.text.processing.TokenProcessor;

import org.jetbrains.annotations.NotNull;

public interface TokenSequence {
    TokenSequence applyTokenProcessor(@NotNull TokenProcessor processor);
    Stream<Token> stream();
}
