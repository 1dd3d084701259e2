/*
 * Checks that the English tokenizer tags each token with a type, its text and the name of the
 * matching rule, and that it drops punctuation.
 */
package net.rendaza.core.text.en;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import net.rendaza.core.text.CommonToken;
import net.rendaza.core.text.Token;
import net.rendaza.core.text.TokenType;

import org.junit.jupiter.api.Test;

class EnglishTokenizerTest {

    @Test
    void lexesEveryTokenTypeWithTextAndRuleName() {
        List<Token> tokens = new EnglishTokenizer()
                .tokenize("@bob loves #java :) see http://x.co w/ you").stream()
                .collect(Collectors.toList());

        // Emoticons and slang carry a specific rule name such as E_SMILE or S_WITH, while the
        // other tokens carry their type name.
        assertEquals(List.of(
                new CommonToken(TokenType.MENTION, "@bob", "MENTION"),
                new CommonToken(TokenType.WORD, "loves", "WORD"),
                new CommonToken(TokenType.HASHTAG, "#java", "HASHTAG"),
                new CommonToken(TokenType.EMOTICON, ":)", "E_SMILE"),
                new CommonToken(TokenType.WORD, "see", "WORD"),
                new CommonToken(TokenType.URL, "http://x.co", "URL"),
                new CommonToken(TokenType.SLANG, "w/", "S_WITH"),
                new CommonToken(TokenType.WORD, "you", "WORD")), tokens);
    }

    @Test
    void skipsPunctuationAndKeepsInnerApostrophes() {
        // Only "ツ" survives from the shrug, "don't" keeps its inner apostrophe, and "--", "!!!"
        // and the lone "@" and "#" yield no token.
        List<String> texts = new EnglishTokenizer().tokenize("¯\\_(ツ)_/¯ don't -- stop!!! @ #").stream()
                .map(Token::text).collect(Collectors.toList());

        assertEquals(List.of("ツ", "don't", "stop"), texts);
    }
}
