/*
 * Tokenizes English text lazily: each call wraps the text in a new sequence, and lexing waits
 * until that sequence is streamed.
 */
package net.rendaza.core.text.en;

import net.rendaza.core.text.TokenSequence;
import net.rendaza.core.text.Tokenizer;

import org.jetbrains.annotations.NotNull;

public class EnglishTokenizer implements Tokenizer {
    @Override
    @NotNull
    public TokenSequence tokenize(@NotNull String text) {
        return new EnglishTokenSequence(text);
    }
}
