/*
 * Value token holding a type, its text and the name of the lexer rule that produced it. None of
 * the three may be null, and equality compares all three.
 */
package net.rendaza.core.text;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class CommonToken implements Token {
    @NotNull
    private final TokenType type;
    @NotNull
    private final String text;
    @NotNull
    private final String ruleName;

    public CommonToken(@NotNull TokenType type, @NotNull String text, @NotNull String ruleName) {
        this.type = Objects.requireNonNull(type);
        this.text = Objects.requireNonNull(text);
        this.ruleName = Objects.requireNonNull(ruleName);
    }

    @Override
    @NotNull
    public TokenType type() {
        return type;
    }

    @Override
    @NotNull
    public String text() {
        return text;
    }

    @Override
    @NotNull
    public String ruleName() {
        return ruleName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so an instance of a subclass never equals a plain
        // CommonToken.
        if (o == null || getClass() != o.getClass()) return false;

        CommonToken that = (CommonToken) o;

        if (type != that.type) return false;
        if (!text.equals(that.text)) return false;
        return ruleName.equals(that.ruleName);

    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares with the usual multiplier of 31, so
        // equal tokens hash alike.
        int result = type.hashCode();
        result = 31 * result + text.hashCode();
        result = 31 * result + ruleName.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Example: a WORD token with text hi from rule WORD prints as { text: hi, type: WORD,
        // rule: WORD}.
        return "{" +
                " text: " + text +
                ", type: " + type +
                ", rule: " + ruleName +
                '}';
    }
}
