/*
 * Gathers the English text tools behind the Language interface as one lazily created shared
 * instance. The constructor builds every tool once, so any work their constructors do happens on
 * the first getInstance call. Spell checking uses LanguageTool's American English, LIWC is given
 * the English dictionary name, and stopwords, tokenizing and sentiment come from dedicated English
 * or Roman-script classes.
 */
package net.rendaza.nlp.language;

import java.util.Locale;

import net.rendaza.nlp.grammar.JLanguageSpellChecker;
import net.rendaza.nlp.grammar.SpellChecker;
import net.rendaza.nlp.liwc.LIWC;
import net.rendaza.nlp.liwc.LIWCImpl;
import net.rendaza.nlp.sentiment.EnglishSentimentAnalyzer;
import net.rendaza.nlp.sentiment.SentimentAnalyzer;
import net.rendaza.nlp.stopword.EnglishStopwordsDictionary;
import net.rendaza.nlp.stopword.StopwordDictionary;
import net.rendaza.nlp.tokenizer.RomanTokenizer;

import org.languagetool.language.AmericanEnglish;
import org.languagetool.tokenizers.Tokenizer;

/**
 * Provides access to some English tools with data.
 */
public class English implements Language {
    /**
     * Dictionary name handed to LIWCImpl in the constructor.
     */
    private static final String LIWC_DICTIONARY_NAME = "LIWC2007_English080730.dic";
    private static English instance;
    private final AmericanEnglish language;
    private final SpellChecker spellChecker;
    private final StopwordDictionary stopwordDictionary;
    private final Tokenizer wordTokenizer;
    private final LIWC liwc;
    private final SentimentAnalyzer sentimentAnalyzer;

    private English() {
        // The spell checker is built on this object, so text is checked against the US English
        // variant.
        language = new AmericanEnglish();
        spellChecker = new JLanguageSpellChecker(language);
        stopwordDictionary = new EnglishStopwordsDictionary();
        wordTokenizer = new RomanTokenizer();
        liwc = new LIWCImpl(LIWC_DICTIONARY_NAME);
        sentimentAnalyzer = new EnglishSentimentAnalyzer();
    }

    public static English getInstance() {
        // Builds the instance and all of its tools on the first call only; every later call
        // returns that same object.
        if (instance == null) {
            instance = new English();
        }
        return instance;
    }

    @Override
    public String getName() {
        return "English";
    }

    @Override
    public Locale getLocale() {
        // Locale.ENGLISH carries no country, even though the spell checker uses the American
        // variant.
        return Locale.ENGLISH;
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
