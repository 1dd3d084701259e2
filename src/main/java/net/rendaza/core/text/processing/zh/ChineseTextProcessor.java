/*
 * Splits each Chinese post into words with the language's word tokenizer and returns all words in
 * input order. It reports only the post and term counts, and it does no filtering or retweet
 * skipping.
 */
package net.rendaza.core.text.processing.zh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.rendaza.core.text.processing.TextProcessor;
import net.rendaza.nlp.language.Chinese;

import org.jetbrains.annotations.NotNull;
import org.languagetool.tokenizers.Tokenizer;

public class ChineseTextProcessor implements TextProcessor {

  private final Tokenizer tokenizer = Chinese.getInstance().getWordTokenizer();

  @Override
  @NotNull
  public Result processText(@NotNull List<String> texts) {
    List<String> words = new ArrayList<>();
    for (String text : texts) {
      words.addAll(tokenizer.tokenize(text));
    }

    Map<String, Number> characteristics = new HashMap<>();
    characteristics.put(POSTS, texts.size());
    // TERMS counts every token the tokenizer returned, with nothing filtered out.
    characteristics.put(TERMS, words.size());

    return new Result(words, characteristics);
  }

}
