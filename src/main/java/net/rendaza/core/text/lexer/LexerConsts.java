/*
 * Rule-name prefixes that mark lexer rules as emoticon or slang tokens.
 */
package net.rendaza.core.text.lexer;

public final class LexerConsts {
    public static final String EMOTICON_RULE_PREFIX = "E_";
    public static final String SLANG_RULE_PREFIX = "S_";

    private LexerConsts() {
    }
}
