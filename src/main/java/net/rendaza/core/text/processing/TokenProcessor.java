/*
 * Transforms one token stream into another, so steps can be applied in sequence.
 */
package net.rendaza.core.text.processing;

import java.util.stream.Stream;

import net.rendaza.core.text.Token;

import org.jetbrains.annotations.NotNull;

public interface TokenProcessor {

    @NotNull Stream<Token> process(@NotNull Stream<Token> stream);
}
