/*
 * Builds a static word score table for each part of speech from a tab-separated resource when the
 * class loads, and looks words up in it. Each data row gives a part of speech, positive and
 * negative scores, and space-separated word#rank terms; the row's score is positive minus negative
 * and is filed under every listed word and rank. The scores for a word's ranks are then merged
 * into one rank-weighted average. analyze returns the score from the first part-of-speech table
 * that holds the word, with the sign flipped after a negation.
 */
package net.rendaza.nlp.sentiment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.function.Supplier;

import net.rendaza.nlp.util.ResourcesUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EnglishSentimentAnalyzer implements SentimentAnalyzer {

    private static final String SENTIMENT_WORD_DICTIONARY_FILENAME = "sentiment_word_net";
    /**
     * Lookup order for analyze; a word found in several tables takes its adjective score first.
     */
    private static final String[] POSES = new String[]{"a", "n", "r", "v"}; // adjective, noun, adverb, verb
    /**
     * Matched exactly against the previous word, so apostrophe forms such as "don't" do not
     * negate.
     */
    private static final Set<String> NEGATIONS = new HashSet<>(Arrays.asList("not", "dont", "doesnt", "didnt"));
    private static final Map<String, Map<String, Double>> SENTIMENT_DICTIONARIES;

    static {
        SENTIMENT_DICTIONARIES = new HashMap<>();
        // Holds part of speech to word to rank to score until every row is read.
        Map<String, Map<String, Map<Integer, Double>>> temporaryDictionaries = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(ResourcesUtils.getInputStream(SENTIMENT_WORD_DICTIONARY_FILENAME))))
        {
            reader.readLine(); // Skip column titles
            reader.lines().forEach(line -> {
                String[] columns = line.split("\t");
                Map<String, Map<Integer, Double>> partOfSpeechDictionary = getOrPut(temporaryDictionaries, columns[0], HashMap::new);

                double score = Double.parseDouble(columns[2]) - Double.parseDouble(columns[3]);
                StringTokenizer st = new StringTokenizer(columns[4]);
                while (st.hasMoreTokens()) {
                    String term = st.nextToken();
                    int hashIndex = term.indexOf('#');
                    String word = term.substring(0, hashIndex);
                    int synTermRank = Integer.parseInt(term.substring(hashIndex + 1));

                    Map<Integer, Double> scores = getOrPut(partOfSpeechDictionary, word, HashMap::new);
                    // A later row with the same part of speech, word and rank overwrites the
                    // earlier score.
                    scores.put(synTermRank, score);
                }
            });
        } catch (IOException e) {
            // Thrown during class initialization, so it surfaces as ExceptionInInitializerError on
            // first use of the class.
            throw new RuntimeException("Couldn't initialize sentiment word dictionary", e);
        }

        for (String partOfSpeech : temporaryDictionaries.keySet()) {
            Map<String, Double> sentimentDictionary = getOrPut(SENTIMENT_DICTIONARIES, partOfSpeech, HashMap::new);
            Map<String, Map<Integer, Double>> temporaryDictionary = temporaryDictionaries.get(partOfSpeech);
            temporaryDictionary.forEach((word, scoreMap) -> {
                // Weights each rank's score by 1/rank: rank 1 at 0.5 and rank 2 at -0.25 give (0.5
                // - 0.125) / 1.5 = 0.25.
                double score = 0., sum = 0.;
                for (Integer index : scoreMap.keySet()) {
                    score += scoreMap.get(index) / index;
                    sum += 1. / index;
                }
                sentimentDictionary.put(word, score / sum);
            });
        }
    }

    @Override
    public double analyze(@NotNull String word, @Nullable String prevWord) {
        for (String pos : POSES) {
            Map<String, Double> dictionary = SENTIMENT_DICTIONARIES.get(pos);
            if (dictionary.containsKey(word)) {
                // A null prevWord is never in the set, so it leaves the sign unchanged.
                return dictionary.get(word) * (NEGATIONS.contains(prevWord) ? -1 : 1);
            }
        }
        // NaN, not zero, marks a word found in none of the tables.
        return Double.NaN;
    }

    /**
     * Returns the existing value, or stores and returns a new one; unlike computeIfAbsent, it
     * keeps a key already mapped to null.
     */
    private static <K, V> V getOrPut(Map<K, V> map, K key, Supplier<V> defaultValue) {
        if (map.containsKey(key)) return map.get(key);
        V value = defaultValue.get();
        map.put(key, value);
        return value;
    }
}
