/*
 * Removes MENTION tokens from a token stream and reports how many were removed through
 * mentionsCount.
 */
package net.rendaza.core.text.processing;

import net.rendaza.core.text.Token;
import net.rendaza.core.text.TokenType;

public class MentionProcessor extends CountingFilter {

    public MentionProcessor() { super(token -> token.type() != TokenType.MENTION); }

    public int mentionsCount() { return skipTokenCount(); }
}
