/*
 * Drops WORD tokens whose exact text is in the language's stop-word dictionary, keeping all tokens
 * of other types.
 */
package net.rendaza.core.text.processing;

import net.rendaza.core.text.Token;
import net.rendaza.core.text.TokenType;
import net.rendaza.nlp.language.Language;

import org.jetbrains.annotations.NotNull;

public class StopWordFilter extends Filter {

    public StopWordFilter(@NotNull Language language) {
        super(token -> token.type() != TokenType.WORD ||
                        !language.getStopwordDictionary().contains(token.text()));
    }
}
