/*
 * Runs four tweets through the English text processor and checks the resulting words and every
 * counted characteristic. It also checks that an emoticon token without a mapping fails.
 */
package net.rendaza.core.text.processing.en;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.rendaza.core.text.CommonToken;
import net.rendaza.core.text.TokenType;
import net.rendaza.core.text.processing.TextProcessor;

import org.junit.jupiter.api.Test;

class EnglishTextProcessorTest {

  static final List<String> TWEETS = List.of(
      "@amy I loooove this sooooo much :) #happy http://x.co",
      "RT @bob: not good",
      "u r not good lol",
      "XD gr8 day w/ friends");

  @Test
  void processesTweetsIntoWordsAndCharacteristics() {
    TextProcessor.Result result = new EnglishTextProcessor().processText(TWEETS);

    // Mentions, hashtags and URLs are dropped. ":)" becomes "smile", "lol" becomes "laughing
    // loud", "XD" becomes "laugh" and "gr8" becomes "great". The retweet adds no words, so "good"
    // appears once.
    assertEquals(List.of("loove", "soo", "much", "smile", "good", "laughing", "loud", "laugh", "great",
        "day", "friends"), result.words);
    Map<String, Number> c = result.characteristics;
    // The retweet still counts as one of the 4 posts, but its @bob is not among the mentions.
    assertEquals(4, c.get(TextProcessor.POSTS));
    assertEquals(19, c.get(TextProcessor.TERMS));
    assertEquals(1, c.get(TextProcessor.MENTIONS));
    assertEquals(1, c.get(TextProcessor.HASHTAGS));
    assertEquals(1, c.get(TextProcessor.URLS));
    assertEquals(2, c.get(TextProcessor.EMOTICONS));
    // The five slang tokens are u, r, lol, gr8 and w/. The two repeated-character runs are in
    // "loooove" and "sooooo".
    assertEquals(5, c.get(TextProcessor.SLANG_WORDS));
    assertEquals(2, c.get(TextProcessor.REPEATED_CHARACTERS));
    assertEquals(3, c.get(TextProcessor.SENTIMENT_WORDS));
    // smile (noun) + great (adjective) - good (adjective, two ranked senses) after "not"
    double notGood = -(0.625 + 0.375 / 2) / 1.5;
    // The two senses of "good" are weighted 1 and 1/2 and averaged over 1.5, giving 0.8125 / 1.5 ≈
    // 0.5417. "not" flips its sign, so the total is 1.25 - 0.5417 ≈ 0.7083.
    assertEquals(0.5 + 0.75 + notGood, c.get(TextProcessor.SENTIMENT_SCORE).doubleValue(), 1e-9);
  }

  @Test
  void tokenOfMappedTypeWithoutMappingFails() {
    // The stream is lazy, so the missing mapping for E_UNKNOWN only throws when collect runs.
    Stream<net.rendaza.core.text.Token> tokens = new EmoticonProcessor()
        .process(Stream.of(new CommonToken(TokenType.EMOTICON, ":/", "E_UNKNOWN")));

    assertThrows(IllegalStateException.class, () -> tokens.collect(Collectors.toList()));
  }
}
