/*
 * Read-only view of one token: its category, its text and the name of its rule.
 */
package net.rendaza.core.text;

import org.jetbrains.annotations.NotNull;

public interface Token {
    @NotNull
    TokenType type();
    @NotNull
    String text();
    @NotNull
    String ruleName();
}
