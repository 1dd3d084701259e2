/*
 * Replaces tokens in a stream with lists of tokens and counts the replacements. Tokens of the
 * configured type are looked up in mapping by rule name, while WORD tokens are looked up in
 * dictionary by text; all other tokens pass through. loadDictionary builds such a dictionary from
 * a JSON resource. The counter is shared by every stream this instance produces and grows only as
 * those streams are consumed.
 */
package net.rendaza.core.text.processing;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.rendaza.core.text.CommonToken;
import net.rendaza.core.text.Token;
import net.rendaza.core.text.TokenType;
import net.rendaza.core.text.lexer.EnglishLexer;
import net.rendaza.nlp.util.ResourcesUtils;

import org.jetbrains.annotations.NotNull;

public abstract class ReplacingCountingProcessor implements TokenProcessor {

    @NotNull private final AtomicInteger counter = new AtomicInteger();
    @NotNull private final TokenType type;
    /**
     * Keyed by token rule name; every token of the configured type needs an entry here.
     */
    @NotNull private final Map<String, List<Token>> mapping;
    /**
     * Keyed by exact WORD text, so lookups are case-sensitive.
     */
    @NotNull private final Map<String, List<Token>> dictionary;

    public ReplacingCountingProcessor(@NotNull TokenType type,
                                      @NotNull Map<String, List<Token>> mapping,
                                      @NotNull Map<String, List<Token>> dictionary) {
        this.type = Objects.requireNonNull(type);
        this.mapping = Objects.requireNonNull(mapping);
        this.dictionary = Objects.requireNonNull(dictionary);
    }

    @Override
    public @NotNull Stream<Token> process(@NotNull Stream<Token> stream) {
        return stream.flatMap(token -> {
            TokenType tokenType = token.type();
            // The type check comes first, so if type is WORD itself every word goes through
            // mapping and dictionary is never consulted.
            if (tokenType == type) {
                List<Token> replacement = mapping.get(token.ruleName());
                if (replacement == null) {
                    // Because flatMap is lazy, this is thrown while the returned stream is
                    // consumed, not when process is called.
                    throw new IllegalStateException("unknown rule: " + token.ruleName());
                }
                // Counted once per replaced token whatever the replacement's size; an empty list
                // removes the token yet still counts. The same Token instances from the map are
                // emitted on every match.
                counter.incrementAndGet();
                return replacement.stream();
            } else if (tokenType == TokenType.WORD && dictionary.containsKey(token.text())) {
                counter.incrementAndGet();
                return dictionary.get(token.text()).stream();
            } else {
                return Stream.of(token);
            }
        });
    }

    protected int replacesCount() { return counter.get(); }

    /**
     * Reads a JSON object of string arrays from the named resource, for example {"a": ["b", "c"]},
     * and turns each array into WORD tokens. Read or parse failures surface as an unchecked
     * RuntimeException.
     */
    protected static Map<String, List<Token>> loadDictionary(@NotNull String filename) {
        Objects.requireNonNull(filename);
        ObjectMapper mapper = new ObjectMapper();
        try {
            Map<String, List<String>> stringDictionary =
                    mapper.readValue(ResourcesUtils.getInputStream(filename),
                            new TypeReference<Map<String, List<String>>>() {});
            return stringsToTokens(stringDictionary);
        } catch (IOException e) { throw new RuntimeException("Couldn't load dictionary", e); }
    }

    private static Map<String, List<Token>> stringsToTokens(Map<String, List<String>> originalMap) {
        Map<String, List<Token>> resultMap = new HashMap<>(originalMap.size());
        originalMap.forEach((k, stringTokens) -> {
            // Every dictionary entry becomes a WORD token, with the lexer's WORD rule name.
            List<Token> tokens = stringTokens.stream()
                    .map(text -> new CommonToken(TokenType.WORD, text,
                            EnglishLexer.VOCABULARY.getSymbolicName(EnglishLexer.WORD)))
                    .collect(Collectors.toList());
            resultMap.put(k, tokens);
        });
        return resultMap;
    }
}
