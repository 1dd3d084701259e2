/*
 * Turns raw text into a token sequence ready for processing and streaming.
 */
package net.rendaza.core.text;

import org.jetbrains.annotations.NotNull;

public interface Tokenizer {

    @NotNull
    TokenSequence tokenize(@NotNull String text);

}
