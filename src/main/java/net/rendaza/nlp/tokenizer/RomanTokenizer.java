package net.rendaza.nlp.tokenizer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.languagetool.tokenizers.Tokenizer;

/**
 * Splits text into words: runs of letters and digits, apostrophes kept inside a word. Whitespace
 * and punctuation are left out.
 */
public class RomanTokenizer implements Tokenizer {

    /**
     * "don't" and "rock'n'roll" are single words. A leading or trailing apostrophe, as in "dogs'",
     * is not matched.
     */
    private static final Pattern WORD_PATTERN = Pattern.compile("[\\p{L}\\p{N}]+('[\\p{L}\\p{N}]+)*");

    @Override
    public List<String> tokenize(String text) {
        List<String> words = new ArrayList<>();
        Matcher matcher = WORD_PATTERN.matcher(text);
        while (matcher.find()) {
            words.add(matcher.group());
        }
        return words;
    }
}
