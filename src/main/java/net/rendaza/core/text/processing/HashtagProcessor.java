/*
 * Removes HASHTAG tokens from a token stream and reports how many were removed through
 * hashtagsCount.
 */
package net.rendaza.core.text.processing;

import net.rendaza.core.text.Token;
import net.rendaza.core.text.TokenType;

public class HashtagProcessor extends CountingFilter {

    public HashtagProcessor() { super(token -> token.type() != TokenType.HASHTAG);}

    public int hashtagsCount() { return skipTokenCount(); }
}
