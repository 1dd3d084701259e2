/*
 * Checks the English spell checker's correction and its two separate counts on one sentence.
 */
package net.rendaza.nlp.grammar;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.rendaza.nlp.language.English;

import org.junit.jupiter.api.Test;

class JLanguageSpellCheckerTest {

    @Test
    void fixesAndCountsMisspellings() throws Exception {
        SpellChecker spellChecker = English.getInstance().getSpellChecker();

        assertEquals("It is a beautiful day.", spellChecker.fixMistakes("It is a beautifull day."));
        assertEquals(1, spellChecker.numberOfMisspellings("It is a beautifull day."));
        // "beautifull" counts as one misspelling and zero unknown words.
        assertEquals(0, spellChecker.numberOfUnknownWords("It is a beautifull day."));
    }
}
