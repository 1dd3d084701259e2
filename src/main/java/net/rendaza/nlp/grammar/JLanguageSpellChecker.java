/*
 * Wraps a LanguageTool checker to correct text and to count two kinds of problems. Each rule match
 * is sorted by one test: a match with no suggested replacement counts as an unknown word, and any
 * other match counts as a misspelling. Every public method runs its own fresh check of the text.
 */
package net.rendaza.nlp.grammar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.languagetool.JLanguageTool;
import org.languagetool.Language;
import org.languagetool.rules.RuleMatch;

public class JLanguageSpellChecker implements SpellChecker {
    private final JLanguageTool languageTool;

    public JLanguageSpellChecker(Language language) {
        languageTool = new JLanguageTool(language);
    }

    @Override
    public String fixMistakes(String text) throws IOException {
        List<String> textParts = new ArrayList<>();
        List<RuleMatch> rules = languageTool.check(text);
        // lastIndex marks the end of the text already copied. A match that starts before it
        // overlaps a correction already applied and is skipped; for example, with matches at 0–5
        // and 3–8, only the first is applied.
        int lastIndex = 0;
        for (RuleMatch rule : rules) {
            if (!isRuleForUnknownWord(rule) && rule.getFromPos() >= lastIndex) {
                textParts.add(text.substring(lastIndex, rule.getFromPos()));
                // Always takes the first suggestion, because isRuleForUnknownWord has already
                // excluded null or empty suggestion lists.
                textParts.add(rule.getSuggestedReplacements().get(0));
                lastIndex = rule.getToPos();
            }
        }
        textParts.add(text.substring(lastIndex));

        return String.join("", textParts);
    }

    // number of unknown words with a dictionary
    @Override
    public int numberOfUnknownWords(String text) throws IOException {
        return (int) languageTool.check(text).stream()
                .filter(this::isRuleForUnknownWord)
                .count();
    }

    @Override
    public int numberOfMisspellings(String text) throws IOException {
        return (int) languageTool.check(text).stream()
                .filter(rule -> !isRuleForUnknownWord(rule))
                .count();
    }

    private boolean isRuleForUnknownWord(RuleMatch rule) {
        return rule.getSuggestedReplacements() == null
                || rule.getSuggestedReplacements().isEmpty();
    }
}
