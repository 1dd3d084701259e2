/*
 * Lower-cases the text of WORD tokens using the locale of the given language; tokens of every
 * other type pass through unchanged.
 */
package net.rendaza.core.text.processing;

import java.util.Locale;
import java.util.Objects;
import java.util.stream.Stream;

import net.rendaza.core.text.CommonToken;
import net.rendaza.core.text.Token;
import net.rendaza.core.text.TokenType;
import net.rendaza.nlp.language.Language;

import org.jetbrains.annotations.NotNull;

public class LowerCaseProcessor implements TokenProcessor {

    @NotNull private final Locale locale;

    public LowerCaseProcessor(@NotNull Language language) {
        this.locale = Objects.requireNonNull(language).getLocale();
    }

    @Override
    public @NotNull Stream<Token> process(@NotNull Stream<Token> stream) {
        Objects.requireNonNull(stream);
        return stream.map((token) -> {
            if (token.type() != TokenType.WORD) { return token; }
            // Lowering uses the language's locale rather than the default one, and the result goes
            // into a new CommonToken that keeps the original type and rule name.
            String lowerCaseText = token.text().toLowerCase(locale);
            return new CommonToken(token.type(), lowerCaseText, token.ruleName());
        });
    }
}
