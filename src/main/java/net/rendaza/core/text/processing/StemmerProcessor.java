/*
 * Replaces the text of each WORD token with its stem; other tokens pass through unchanged.
 */
package net.rendaza.core.text.processing;

import java.util.function.Supplier;
import java.util.stream.Stream;

import net.rendaza.core.text.CommonToken;
import net.rendaza.core.text.Token;
import net.rendaza.core.text.TokenType;

import opennlp.tools.stemmer.Stemmer;
import opennlp.tools.stemmer.snowball.SnowballStemmer;

import org.jetbrains.annotations.NotNull;

public class StemmerProcessor implements TokenProcessor {

    /**
     * Each thread calls the factory on its first use and keeps that stemmer afterwards; the
     * Snowball constructor gives each thread a new stemmer.
     */
    @NotNull private final ThreadLocal<Stemmer> stemmer;

    public StemmerProcessor(@NotNull final SnowballStemmer.ALGORITHM stemmerAlgorithm) {
        this(() -> new SnowballStemmer(stemmerAlgorithm));
    }

    public StemmerProcessor(@NotNull Supplier<Stemmer> stemmerFactory) {
        this.stemmer = ThreadLocal.withInitial(stemmerFactory);
    }

    @Override
    public @NotNull Stream<Token> process(@NotNull Stream<Token> stream) {
        return stream.map((token) -> {
            if (token.type() != TokenType.WORD) { return token; }
            // stem returns a CharSequence, turned into a String for a new token that keeps type
            // and rule name.
            String stem = stemmer.get().stem(token.text()).toString();
            return new CommonToken(token.type(), stem, token.ruleName());
        });
    }
}
