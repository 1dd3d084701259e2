/*
 * Gathers the Chinese text tools behind the Language interface as one lazily created shared
 * instance. The constructor builds each tool once. Spell checking and word tokenizing share the
 * same LanguageTool Chinese language object, and LIWC is given the Chinese dictionary name. The
 * stopword and sentiment lookups give a fixed answer for every word.
 */
package net.rendaza.nlp.language;

import java.util.Locale;

import net.rendaza.nlp.grammar.JLanguageSpellChecker;
import net.rendaza.nlp.grammar.SpellChecker;
import net.rendaza.nlp.liwc.LIWC;
import net.rendaza.nlp.liwc.LIWCImpl;
import net.rendaza.nlp.sentiment.SentimentAnalyzer;
import net.rendaza.nlp.stopword.StopwordDictionary;
import net.rendaza.nlp.tokenizer.ChineseTokenizer;

import org.languagetool.tokenizers.Tokenizer;

/**
 * Provides access to some Chinese tools with data.
 */
public class Chinese implements Language {
    private static final String LIWC_DICTIONARY_NAME = "LIWC_Chinese.dic";
    private static Chinese instance;
    private final org.languagetool.language.Chinese language;
    private final SpellChecker spellChecker;
    private final StopwordDictionary stopwordDictionary;
    private final Tokenizer wordTokenizer;
    private final LIWC liwc;
    private final SentimentAnalyzer sentimentAnalyzer;

    private Chinese() {
        language = new org.languagetool.language.Chinese();
        spellChecker = new JLanguageSpellChecker(language);
        // Returns false for every word, so no Chinese word is ever reported as a stopword.
        stopwordDictionary = word -> false;
        wordTokenizer = new ChineseTokenizer(language);
        liwc = new LIWCImpl(LIWC_DICTIONARY_NAME);
        // Returns NaN for every word, whatever the previous word is, so Chinese text yields no
        // numeric sentiment value.
        sentimentAnalyzer = (word, prevWord) -> Double.NaN;
    }

    public static Chinese getInstance() {
        // Builds the instance and all of its tools on the first call only; every later call
        // returns that same object.
        if (instance == null) {
            instance = new Chinese();
        }
        return instance;
    }

    @Override
    public String getName() {
        return "Chinese";
    }

    @Override
    public Locale getLocale() {
        return Locale.CHINESE;
    }

    @Override
    public SpellChecker getSpellChecker() {
        return spellChecker;
    }

    @Override
    public StopwordDictionary getStopwordDictionary() {
        return stopwordDictionary;
    }

    @Override
    public Tokenizer getWordTokenizer() {
        return wordTokenizer;
    }

    @Override
    public LIWC getLIWC() {
        return liwc;
    }

    @Override
    public SentimentAnalyzer getSentimentAnalyzer() {
        return sentimentAnalyzer;
    }
}
