/*
 * Passes a token stream through unchanged while scoring its WORD tokens for sentiment. process
 * wraps the input in an iterator whose next asks the language's analyzer for each word's score,
 * giving the previous word's text as context. Finite scores add to a word count and a score total.
 * These totals are shared by every stream this instance produces and are never reset.
 */
package net.rendaza.core.text.processing;

import java.util.Iterator;
import java.util.Objects;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.DoubleAdder;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import net.rendaza.core.text.Token;
import net.rendaza.core.text.TokenType;
import net.rendaza.nlp.language.Language;
import net.rendaza.nlp.sentiment.SentimentAnalyzer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SentimentProcessor implements TokenProcessor {

    /**
     * Both totals grow only as returned streams are traversed, so they reflect just the tokens
     * consumed so far.
     */
    @NotNull private final AtomicInteger sentimentWordCounter = new AtomicInteger();
    @NotNull private final DoubleAdder sentimentScoreCounter = new DoubleAdder();
    @NotNull private final SentimentAnalyzer sentimentAnalyzer;

    public SentimentProcessor(@NotNull Language language) {
        this.sentimentAnalyzer = language.getSentimentAnalyzer();
    }

    @Override
    public @NotNull Stream<Token> process(@NotNull Stream<Token> stream) {
        Objects.requireNonNull(stream);
        // Scoring happens inside next, so nothing is analyzed until the returned stream is
        // traversed; stream.iterator() is a terminal operation on the input.
        SentimentProcessorIterator iterator = new SentimentProcessorIterator(
                sentimentAnalyzer, stream.iterator(), sentimentWordCounter, sentimentScoreCounter);
        Spliterator<Token> spliterator = Spliterators.spliteratorUnknownSize(iterator, Spliterator.NONNULL | Spliterator.ORDERED);
        // The result is sequential and ordered, because prev depends on tokens arriving one after
        // another.
        return StreamSupport.stream(spliterator, false);
    }

    public int sentimentWordCount() { return sentimentWordCounter.get(); }
    public double sentimentScore() { return sentimentScoreCounter.doubleValue(); }

    private static class SentimentProcessorIterator implements Iterator<Token> {

        @NotNull private final SentimentAnalyzer sentimentAnalyzer;
        @NotNull private final Iterator<Token> baseIterator;
        @NotNull private final AtomicInteger sentimentWordCounter;
        @NotNull private final DoubleAdder sentimentScoreCounter;
        /**
         * Text of the immediately preceding WORD token, passed to the analyzer as context; null at
         * the start and after any non-WORD token.
         */
        @Nullable private String prev;

        private SentimentProcessorIterator(@NotNull SentimentAnalyzer sentimentAnalyzer,
                                           @NotNull Iterator<Token> baseIterator,
                                           @NotNull AtomicInteger sentimentWordCounter,
                                           @NotNull DoubleAdder sentimentScoreCounter) {
            this.sentimentAnalyzer = sentimentAnalyzer;
            this.baseIterator = baseIterator;
            this.sentimentWordCounter = sentimentWordCounter;
            this.sentimentScoreCounter = sentimentScoreCounter;
        }

        @Override
        public boolean hasNext() { return baseIterator.hasNext(); }

        @Override
        public Token next() {
            Token next = baseIterator.next();
            if (next.type() == TokenType.WORD) {
                double sentimentScore = sentimentAnalyzer.analyze(next.text(), prev);
                // NaN or infinite scores are neither counted nor summed, yet the word still
                // becomes prev for the next one.
                if (Double.isFinite(sentimentScore)) {
                    sentimentWordCounter.incrementAndGet();
                    sentimentScoreCounter.add(sentimentScore);
                }
                prev = next.text();
            } else prev = null;
            return next;
        }
    }
}
