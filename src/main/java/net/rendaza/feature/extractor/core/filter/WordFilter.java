/*
 * Base for filters that work word by word, holding the language's word tokenizer for subclasses to
 * use.
 */
package net.rendaza.feature.extractor.core.filter;

import net.rendaza.nlp.language.Language;

import org.languagetool.tokenizers.Tokenizer;

public abstract class WordFilter implements Filter {

  protected final Tokenizer wordTokenizer;

  public WordFilter(Language language) {
    this.wordTokenizer = language.getWordTokenizer();
  }

}
