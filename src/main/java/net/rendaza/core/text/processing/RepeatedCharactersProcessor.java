/*
 * Shortens runs of more than MAX_LENGTH identical characters inside WORD tokens down to
 * MAX_LENGTH, counting each shortened run. processToken finds run boundaries and hands each long
 * run to copy, which lazily builds a char array and appends the pending text.
 */
package net.rendaza.core.text.processing;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

import net.rendaza.core.text.CommonToken;
import net.rendaza.core.text.Token;
import net.rendaza.core.text.TokenType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RepeatedCharactersProcessor implements TokenProcessor {

    private static final int MAX_LENGTH = 2; // maximum length of sequence of repeated characters
    /**
     * Counts shortened runs, not changed tokens, and is never reset, so it accumulates across
     * calls to process.
     */
    @NotNull private final AtomicInteger counter = new AtomicInteger();

    @Override
    public @NotNull Stream<Token> process(@NotNull Stream<Token> stream) {
        Objects.requireNonNull(stream);
        return stream.map(this::processToken);
    }

    public int repeatedCharactersCount() { return counter.get(); }

    // replaces token text, if it has long sequences of repeating characters
    private @NotNull Token processToken(@NotNull Token token) {
        if (token.type() != TokenType.WORD) { return token; }
        StringBuilder builder = new StringBuilder();
        int copyStart = 0, removeStart = 0;
        String text = token.text();
        char[] chars = null;

        // removeStart marks where the current run begins and copyStart where uncopied text begins.
        // For "cooool", at i = 5 the 'o' run from 1 has length 4, so "coo" is appended and
        // copyStart becomes 5.
        for (int i = 1; i < text.length(); i++) {
            if (text.charAt(i) != text.charAt(i-1)) {
                if (i - removeStart > MAX_LENGTH) {
                    chars = copy(text, builder, counter, chars, copyStart, removeStart);
                    copyStart = i;
                }
                removeStart = i;
            }
        }
        // processing remains of the text
        if (text.length() - removeStart > MAX_LENGTH) {
            chars = copy(text, builder, counter, chars, copyStart, removeStart);
            copyStart = text.length();
        } else if (copyStart != 0) {
            builder.append(chars, copyStart, text.length() - copyStart);
            copyStart = text.length();
        }
        // copyStart still zero means no run was shortened, including for empty or one-character
        // text, so the original token is returned.
        if (copyStart == 0) { return token; }
        return new CommonToken(TokenType.WORD, builder.toString(), token.ruleName());
    }

    private @NotNull char[] copy(@NotNull String text,
                                 @NotNull StringBuilder builder, @NotNull AtomicInteger counter,
                                 @Nullable char[] chars, int copyStart, int removeStart) {
        if (chars == null) { chars = text.toCharArray(); }
        // Appends from copyStart through the first MAX_LENGTH characters of the run at
        // removeStart, dropping the rest of that run.
        builder.append(chars, copyStart, removeStart - copyStart + MAX_LENGTH);
        counter.incrementAndGet();
        return chars;
    }
}
