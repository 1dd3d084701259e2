package net.rendaza.core.text.processing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import net.rendaza.core.text.Token;
import net.rendaza.core.text.en.EnglishTokenizer;

import opennlp.tools.stemmer.snowball.SnowballStemmer;

import org.junit.jupiter.api.Test;

class TokenProcessorsTest {

    /**
     * Tokenizes the text, runs one processor over the tokens and keeps only their texts.
     */
    private static List<String> apply(String text, TokenProcessor processor) {
        return new EnglishTokenizer().tokenize(text).applyTokenProcessor(processor).stream()
                .map(Token::text).collect(Collectors.toList());
    }

    @Test
    void stemsWords() {
        // Snowball stems strip the suffixes: "running" becomes "run" and "dogs" becomes "dog".
        assertEquals(List.of("run", "dog"),
                apply("running dogs", new StemmerProcessor(SnowballStemmer.ALGORITHM.ENGLISH)));
    }

    @Test
    void foldsEveryLongRunAndCountsRuns() {
        RepeatedCharactersProcessor processor = new RepeatedCharactersProcessor();

        // Runs of three or more equal letters shrink to two ("eee" to "ee", "yyyy" to "yy", "aaa"
        // to "aa"), while the double "oo" in "too" is left alone.
        assertEquals(List.of("heeyy", "aab", "too"), apply("heeeyyyy aaab too", processor));
        // The processor counts runs, not words: "heeeyyyy" holds two runs and "aaab" one, which
        // gives 3.
        assertEquals(3, processor.repeatedCharactersCount());
    }
}
