/*
 * Produces tokens for English text by running the EnglishLexer over it and exposing the lexer's
 * output as a lazy, ordered, sequential stream. A private iterator pulls one ANTLR token at a time
 * and converts it into a CommonToken. Lexer types MENTION, HASHTAG, URL and WORD map directly to
 * TokenType. Other rules map by their symbolic-name prefix to EMOTICON or SLANG. Each baseStream
 * call starts a new lexer over the stored text, so separate streams never share a read position.
 */
package net.rendaza.core.text.en;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import net.rendaza.core.text.BaseTokenSequence;
import net.rendaza.core.text.CommonToken;
import net.rendaza.core.text.Token;
import net.rendaza.core.text.TokenType;
import net.rendaza.core.text.lexer.EnglishLexer;
import net.rendaza.core.text.lexer.LexerConsts;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.Lexer;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class EnglishTokenSequence extends BaseTokenSequence {
    EnglishTokenSequence(@NotNull String text) {
        super(text);
    }

    @Override
    protected Stream<Token> baseStream() {
        ANTLRInputStream stream = new ANTLRInputStream(getText());
        EnglishLexer lexer = new EnglishLexer(stream);
        Iterator<Token> iterator = new TokenIterator(lexer);
        // The size stays unknown until the lexer reaches end of input. ORDERED keeps the lexer's
        // order, and NONNULL holds because next either returns a new token or throws.
        Spliterator<Token> spliterator = Spliterators.spliteratorUnknownSize(iterator,
            Spliterator.ORDERED | Spliterator.NONNULL);
        return StreamSupport.stream(spliterator, false);
    }

    @NotNull
    private static CommonToken fromAntlrToken(@NotNull org.antlr.v4.runtime.Token token) {
        Objects.requireNonNull(token);
        int type = token.getType();
        // The symbolic name becomes the token's rule name, and it also classifies any type that
        // has no direct case below.
        String ruleName = EnglishLexer.VOCABULARY.getSymbolicName(type);
        switch (type) {
            case EnglishLexer.MENTION:
                return new CommonToken(TokenType.MENTION, token.getText(), ruleName);
            case EnglishLexer.HASHTAG:
                return new CommonToken(TokenType.HASHTAG, token.getText(), ruleName);
            case EnglishLexer.URL:
                return new CommonToken(TokenType.URL, token.getText(), ruleName);
            case EnglishLexer.WORD:
                return new CommonToken(TokenType.WORD, token.getText(), ruleName);
            default:
                // Example: a symbolic name starting with E_ gives EMOTICON and one starting with
                // S_ gives SLANG; any other unmatched type throws.
                if (ruleName.startsWith(LexerConsts.EMOTICON_RULE_PREFIX)) {
                    return new CommonToken(TokenType.EMOTICON, token.getText(), ruleName);
                } else if (ruleName.startsWith(LexerConsts.SLANG_RULE_PREFIX)) {
                    return new CommonToken(TokenType.SLANG, token.getText(), ruleName);
                }
                throw new IllegalArgumentException("unknown token type: " + ruleName);
        }
    }

    private static class TokenIterator implements Iterator<Token> {
        @NotNull
        private final Lexer lexer;
        @Nullable
        private org.antlr.v4.runtime.Token nextToken;

        TokenIterator(@NotNull Lexer lexer) {
            this.lexer = Objects.requireNonNull(lexer);
        }

        @Override
        public boolean hasNext() {
            // The lexer advances only when no token is buffered, so repeated hasNext calls never
            // skip tokens.
            if (nextToken == null) {
                nextToken = lexer.nextToken();
            }
            // The end-of-file token stays buffered, so later calls keep returning false.
            return nextToken.getType() != Lexer.EOF;
        }

        @Override
        public Token next() {
            // Fetches on demand, so next works even without a prior hasNext call.
            if (nextToken == null) {
                nextToken = lexer.nextToken();
            }
            if (nextToken.getType() == Lexer.EOF) {
                throw new NoSuchElementException();
            }
            CommonToken token = fromAntlrToken(nextToken);
            // Clearing the buffer makes the following call take the next token from the lexer.
            nextToken = null;
            return token;
        }
    }
}
