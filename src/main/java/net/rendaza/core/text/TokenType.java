/*
 * Categories a token can fall into, from social mentions to ordinary words.
 */
package net.rendaza.core.text;

public enum TokenType {
    MENTION, HASHTAG, URL, EMOTICON, SLANG, WORD
}
