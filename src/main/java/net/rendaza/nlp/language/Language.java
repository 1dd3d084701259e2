/*
 * Defines a single object from which text processing gets every language-specific tool it needs,
 * together with the language's name and locale, so switching language means swapping one
 * implementation.
 */
package net.rendaza.nlp.language;

import java.util.Locale;

import net.rendaza.nlp.grammar.SpellChecker;
import net.rendaza.nlp.liwc.LIWC;
import net.rendaza.nlp.sentiment.SentimentAnalyzer;
import net.rendaza.nlp.stopword.StopwordDictionary;

import org.languagetool.tokenizers.Tokenizer;

public interface Language {
    String getName();

    Locale getLocale();

    SpellChecker getSpellChecker();

    StopwordDictionary getStopwordDictionary();

    Tokenizer getWordTokenizer();

    LIWC getLIWC();

    SentimentAnalyzer getSentimentAnalyzer();
}
