/*
 * Loads a stopword list with one word per line from a resource, once per instance, and answers
 * exact-match membership.
 */
package net.rendaza.nlp.stopword;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Set;
import java.util.stream.Collectors;

import net.rendaza.nlp.util.ResourcesUtils;

public class EnglishStopwordsDictionary implements StopwordDictionary {

    private static final String STOPWORDS_FILENAME = "stopwords";

    private final Set<String> stopwords;

    public EnglishStopwordsDictionary() {
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(ResourcesUtils.getInputStream(STOPWORDS_FILENAME))))
        {
            // Lines are kept untrimmed and with their case as written, so a lookup must match a
            // line exactly; duplicate lines collapse into one entry.
            stopwords = reader.lines().collect(Collectors.toSet());
        } catch (IOException e) {
            // Read failures become an unchecked exception at construction.
            throw new RuntimeException("Could not initialize stopwords", e);
        }
    }

    @Override
    public boolean contains(String word) {
        return stopwords.contains(word);
    }
}
