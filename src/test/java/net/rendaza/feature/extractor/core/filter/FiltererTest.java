/*
 * Checks the chained filters over one user's tweets. It covers what survives filtering, the
 * per-user feature counts, the spell-checker counts and the standalone stopword and trim filters.
 */
package net.rendaza.feature.extractor.core.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.rendaza.feature.extractor.core.User;
import net.rendaza.nlp.language.English;

import org.junit.jupiter.api.Test;

class FiltererTest {

  @Test
  void filtersUserTextsAndCountsFeatures() {
    Filterer filterer = new Filterer(English.getInstance());
    User<String> user = new User<>(List.of(
        "Loving #java sooooo much @amy: see http://x.co/a u",
        "RT @bob: #skipped http://y.co",
        "lol #fun www.example.com"));

    // Hashtags, the mention, URLs and the whole retweet are removed. "sooooo" becomes "so", "u"
    // becomes "you" and "lol" becomes "laughing out loud".
    assertEquals(List.of("loving so much see you", "laughing out loud"), filterer.filter(user));
    assertEquals(2, filterer.getFeatureValue(user, HashtagFilter.class));
    assertEquals(2, filterer.getFeatureValue(user, UrlFilter.class));
    assertEquals(1, filterer.getFeatureValue(user, MentionFilter.class));
    assertEquals(1, filterer.getFeatureValue(user, RepeatedCharactersFilter.class));
    assertEquals(2, filterer.getFeatureValue(user, SlangFilter.class));
    // Terms are counted after slang expansion: 5 words in the first line plus 3 in the second give
    // 8.
    assertEquals(8, filterer.getFeatureValue(user, Filterer.TOTAL_NUMBER_OF_TERMS));
  }

  @Test
  void spellCheckerCountsMistakesAndRejectsUnknownTweets() {
    Filterer filterer = new Filterer(English.getInstance());
    filterer.useSpellChecker(true);
    User<String> user = new User<>(List.of("xqzvwkjjhg qwpzkx zvbqwxj", "It is a beautifull day."));

    // The rejected tweet still appears, with only its first letter capitalized, while the kept
    // tweet is lowercased and loses its '.'.
    assertEquals(List.of("Xqzvwkjjhg qwpzkx zvbqwxj", "it is a beautifull day"), filterer.filter(user));
    // These counts cover both tweets together: 2 unknown words, 3 misspellings and 1 rejected
    // tweet.
    assertEquals(2, filterer.getFeatureValue(user, Filterer.UNKNOWN_WORDS));
    assertEquals(3, filterer.getFeatureValue(user, Filterer.MISSPELLING));
    assertEquals(1, filterer.getFeatureValue(user, Filterer.REJECTED_TWEETS));
  }

  @Test
  void unchainedFiltersDropStopwordsAndTrim() {
    // "the", "is" and "here" are stopwords, and the comma is removed.
    assertEquals("quick brown fox", new StopwordsFilter(English.getInstance()).filter("the quick, brown fox is here"));
    // Only the ends are trimmed, so the double space inside is kept.
    assertEquals("a  b", new TrimFilter().filter(" \ta  b\n"));
  }
}
