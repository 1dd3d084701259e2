package net.rendaza.nlp.grammar;

import java.io.IOException;

public interface SpellChecker {
    /**
     * Returns the text with every correctable mistake replaced by a suggestion.
     */
    String fixMistakes(String text) throws IOException;

    // number of unknown words with a dictionary
    int numberOfUnknownWords(String text) throws IOException;

    /**
     * Number of mistakes for which a correction is suggested.
     */
    int numberOfMisspellings(String text) throws IOException;
}
