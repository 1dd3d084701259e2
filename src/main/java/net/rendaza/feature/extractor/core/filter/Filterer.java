/*
 * Runs each user's non-retweet texts through a fixed chain of filters, builds up per-user numeric
 * features such as match counts and term totals, and caches both the filtered texts and the
 * features for each user. filter and getFeatureValue compute a user lazily on the first request,
 * while remove and clear drop cached entries. Spell checking is optional and takes effect only for
 * users computed after it is switched on.
 */
package net.rendaza.feature.extractor.core.filter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.rendaza.feature.extractor.core.User;
import net.rendaza.nlp.grammar.SpellChecker;
import net.rendaza.nlp.language.Language;
import net.rendaza.nlp.util.TweetUtils;

import org.languagetool.tokenizers.Tokenizer;

public class Filterer {

  public static final String UNKNOWN_WORDS = "unknownWords";
  public static final String MISSPELLING = "misspelling";
  public static final String TOTAL_NUMBER_OF_TERMS = "totalNumberOfTerms";
  public static final String REJECTED_TWEETS = "rejectedTweets";

  /**
   * When the spell checker is used, a tweet whose number of unknown words times this scalar exceeds
   * its number of terms is counted as {@link #REJECTED_TWEETS}.
   */
  private static final int REJECTED_TWEET_SCALAR = 2;
  private final SpellChecker spellChecker;
  private final Tokenizer wordTokenizer;
  private final Filter[] filters;
  /**
   * Per-user feature sums, keyed by filter name or by one of the constants above; filled in
   * together with filteredUsersText.
   */
  private final ConcurrentMap<User<String>, Map<String, Double>> features = new ConcurrentHashMap<>();
  private final ConcurrentMap<User<String>, Collection<String>> filteredUsersText = new ConcurrentHashMap<>();
  private boolean useSpellChecker = false;


  public Filterer(Language language) {
    this.spellChecker = language.getSpellChecker();
    this.wordTokenizer = language.getWordTokenizer();
    // Order matters: hashtags, URLs and mentions are counted and stripped before lower-casing, and
    // slang lookup runs on lower-cased text whose repeated characters are already collapsed.
    this.filters = new Filter[]{
        new HashtagFilter(),
        new UrlFilter(),
        new MentionFilter(),
        new LowerCaseFilter(language),
        new RepeatedCharactersFilter(),
        new SlangFilter(language)
    };
  }

  /**
   * Adds increment to the key's current value, treating a missing key as 0.0.
   */
  private static <K> void increaseMapValue(Map<K, Double> map, K key, double increment) {
    double featureValue = map.getOrDefault(key, 0.0);
    featureValue += increment;
    map.put(key, featureValue);
  }

  public boolean useSpellChecker() {
    return useSpellChecker;
  }

  public void useSpellChecker(boolean useSpellChecker) {
    this.useSpellChecker = useSpellChecker;
  }

  /**
   * The first call computes and caches the user, and later calls return the cached list.
   */
  public Collection<String> filter(User<String> user) {
    if (!this.filteredUsersText.containsKey(user)) {
      filterUser(user);
    }
    return this.filteredUsersText.get(user);
  }

  public double getFeatureValue(User<String> user, Class<? extends Filter> clazz) {
    return getFeatureValue(user, Filter.getName(clazz));
  }

  /**
   * Returns 0.0 for a name that never accumulated a value, such as a filter that does not count or
   * the spell-checker keys when spell checking is off.
   */
  public double getFeatureValue(User<String> user, String filterName) {
    if (!filteredUsersText.containsKey(user)) {
      filterUser(user);
    }
    Map<String, Double> userFeatures = features.get(user);
    return userFeatures.getOrDefault(filterName, 0.0);
  }

  public void remove(User<String> user) {
    this.filteredUsersText.remove(user);
    this.features.remove(user);
  }

  public void clear() {
    this.filteredUsersText.clear();
    this.features.clear();
  }

  /**
   * Each countable filter counts matches on the text as the earlier filters left it, before
   * rewriting it; for example, a text with two hashtags adds 2.0 to the HashtagFilter key.
   */
  private void filterUser(User<String> user) {
    Map<String, Double> userFeatures = new HashMap<>();
    List<String> filteredTexts = new ArrayList<>();
    for (String text : user) {
      if (TweetUtils.isRetweet(text)) {
        continue;
      }
      for (Filter filter : this.filters) {
        if (filter instanceof CountableFilter) {
          increaseMapValue(userFeatures, filter.getName(), ((CountableFilter) filter).count(text));
        }
        text = filter.filter(text);
      }
      // Terms are counted on the fully filtered text, after hashtags, URLs and mentions are gone.
      int numberOfTerms = this.wordTokenizer.tokenize(text).size();
      increaseMapValue(userFeatures, TOTAL_NUMBER_OF_TERMS, numberOfTerms);
      if (useSpellChecker) {
        try {
          int unknownWords = spellChecker.numberOfUnknownWords(text);
          increaseMapValue(userFeatures, UNKNOWN_WORDS, unknownWords);
          increaseMapValue(userFeatures, MISSPELLING, spellChecker.numberOfMisspellings(text));
          String checkedTweet = spellChecker.fixMistakes(text);
          // Example: 3 unknown words in 5 terms gives 6 > 5, so the corrected text replaces the
          // filtered one and the tweet counts as rejected. With 2 unknown words, 4 > 5 fails and
          // the uncorrected text is kept.
          if (unknownWords * REJECTED_TWEET_SCALAR > numberOfTerms) {
            text = checkedTweet;
            increaseMapValue(userFeatures, REJECTED_TWEETS, 1);
          }
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
      }
      filteredTexts.add(text);
    }
    // Features are stored before filtered texts, and removed after them, so once
    // filteredUsersText holds a user the features map does too.
    this.features.put(user, userFeatures);
    this.filteredUsersText.put(user, filteredTexts);
  }

}
