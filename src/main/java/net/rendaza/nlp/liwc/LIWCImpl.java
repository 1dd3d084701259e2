/*
 * Loads a category dictionary from a resource and scores word lists against it. The text is split
 * on '%': the first piece holds tab-separated category id and name lines, and the second holds
 * word lines with the category ids they count toward. Star-suffixed words also act as prefixes.
 * countWords starts every category name at zero, adds one per category for each exact or
 * longest-prefix match, and divides every total by the message number.
 */
package net.rendaza.nlp.liwc;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.rendaza.nlp.util.ResourcesUtils;

import org.apache.commons.io.IOUtils;
import org.jetbrains.annotations.NotNull;

public class LIWCImpl implements LIWC {

    /**
     * Maps category id to display name; these names are the keys of every countWords result.
     */
    private final Map<String, String> categoryToName = new HashMap<>();
    private final Map<String, String[]> wordToCategories = new HashMap<>();
    private final Map<String, String[]> wordPrefixToCategories = new HashMap<>();

    public LIWCImpl(@NotNull String liwcDictionaryFilename) {
        loadDictionary(Objects.requireNonNull(liwcDictionaryFilename));
    }

    private void loadDictionary(@NotNull String dictionaryName) {
        final String[] rawData;
        try {
            // Any failure opening or reading the resource becomes IllegalArgumentException, and
            // the cause is not kept.
            rawData = IOUtils.toString(ResourcesUtils.getInputStream(dictionaryName), StandardCharsets.UTF_8).split("%");
        } catch (Exception e) {
            throw new IllegalArgumentException("Dictionary name could not be found in resources");
        }

        try {
            // Blank lines are not skipped here, so a line without a tab fails on keyValue[1] and
            // ends as "Wrong dictionary format".
            for (String pair : IOUtils.readLines(new StringReader(rawData[0]))) {
                String[] keyValue = pair.split("\t");
                categoryToName.put(keyValue[0], keyValue[1]);
            }
            for (String pair : IOUtils.readLines(new StringReader(rawData[1]))) {
                if (pair.isEmpty()) continue;

                String[] keyValue = pair.split("\t");

                String key = keyValue[0];
                // A word line with no ids gives an empty array, so the word matches but counts
                // toward nothing.
                String[] values = Arrays.copyOfRange(keyValue, 1, keyValue.length);
                // A trailing '*' marks a prefix entry; it is stored under the stripped prefix and
                // also, without the star, as an exact word, so the prefix alone counts too.
                if (keyValue[0].endsWith("*")) {
                    key = keyValue[0].substring(0, key.length() - 1);
                    wordPrefixToCategories.put(key, values);
                }

                wordToCategories.put(key, values);
            }

        } catch (Exception e) {
            throw new IllegalArgumentException("Wrong dictionary format");
        }
    }

    @Override
    @NotNull
    public Map<String, Double> countWords(@NotNull List<String> words, int messageNumber) {
        Map<String, Double> result = new HashMap<>();
        // Seeding from the names means categories with no hits still appear with 0.
        for (String key : categoryToName.values()) {
            result.put(key, 0.);
        }

        for (String word : words) {
            // An exact match, including a stripped prefix key, wins and skips the prefix search.
            if (wordToCategories.containsKey(word)) {
                for (String categoryId : wordToCategories.get(word)) {
                    // An id missing from the category section maps to a null name, which result
                    // never holds, so it is ignored.
                    result.computeIfPresent(categoryToName.get(categoryId), (k, v) -> v+1.);
                }
            } else {
                int length = word.length();
                // Tries prefixes from one character shorter down to a single character and stops
                // at the first hit: for "happily" with the entry "happ*", it checks "happil" and
                // "happi", then matches "happ". Words of zero or one character get no prefix
                // search.
                for (int i = 0; i < length - 1; i++) {
                    String searchWord = word.substring(0, length - 1 - i);
                    if (wordPrefixToCategories.containsKey(searchWord)) {
                        for (String categoryId : wordPrefixToCategories.get(searchWord)) {
                            result.computeIfPresent(categoryToName.get(categoryId), (k, v) -> v+1.);
                        }
                        break;
                    }
                }
            }
        }

        // With a messageNumber of 0 the division gives NaN for zero counts and Infinity otherwise.
        result.replaceAll((k, v) -> v/messageNumber);
        return result;
    }
}
