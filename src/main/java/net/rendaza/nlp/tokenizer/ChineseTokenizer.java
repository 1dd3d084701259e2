package net.rendaza.nlp.tokenizer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.languagetool.language.Chinese;
import org.languagetool.tokenizers.Tokenizer;

/**
 * Segments Chinese text with the LanguageTool language's word tokenizer, which appends a
 * part-of-speech tag to each word ("word/tag"); the tags are cut off.
 */
public class ChineseTokenizer implements Tokenizer {

    private final Tokenizer languageTokenizer;

    public ChineseTokenizer(Chinese language) {
        this.languageTokenizer = Objects.requireNonNull(language).getWordTokenizer();
    }

    @Override
    public List<String> tokenize(String text) {
        List<String> words = new ArrayList<>();
        for (String taggedWord : languageTokenizer.tokenize(text)) {
            // The last slash separates the tag, so "a/b/n" yields "a/b".
            int slash = taggedWord.lastIndexOf('/');
            // A word without a tag is kept whole.
            String word = slash < 0 ? taggedWord : taggedWord.substring(0, slash);
            // Drops tokens that are only whitespace once the tag is cut off.
            if (!word.isBlank()) {
                words.add(word);
            }
        }
        return words;
    }
}
