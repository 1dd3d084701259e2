/*
 * Removes URL tokens from a token stream and reports how many through urlsCount.
 */
package net.rendaza.core.text.processing;

import net.rendaza.core.text.Token;
import net.rendaza.core.text.TokenType;

public class UrlProcessor extends CountingFilter {

    public UrlProcessor() { super(token -> token.type() != TokenType.URL); }

    public int urlsCount() { return skipTokenCount(); }
}
