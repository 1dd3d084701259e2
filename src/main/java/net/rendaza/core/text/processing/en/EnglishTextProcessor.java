/*
 * Turns a batch of English posts into one word list plus counts for the whole batch. Each text
 * that is not a retweet is tokenized and passed through a fixed chain of token processors, and
 * their counters add up across all texts in the call. Once the stream finishes, the counters are
 * read to build the characteristics map. Every call creates a fresh set of processors, so counts
 * never carry over from one call to the next.
 */
package net.rendaza.core.text.processing.en;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import net.rendaza.core.text.Token;
import net.rendaza.core.text.TokenSequence;
import net.rendaza.core.text.Tokenizer;
import net.rendaza.core.text.en.EnglishTokenizer;
import net.rendaza.core.text.processing.HashtagProcessor;
import net.rendaza.core.text.processing.LowerCaseProcessor;
import net.rendaza.core.text.processing.MentionProcessor;
import net.rendaza.core.text.processing.RepeatedCharactersProcessor;
import net.rendaza.core.text.processing.SentimentProcessor;
import net.rendaza.core.text.processing.StopWordFilter;
import net.rendaza.core.text.processing.TermCounter;
import net.rendaza.core.text.processing.TextProcessor;
import net.rendaza.core.text.processing.TokenProcessor;
import net.rendaza.core.text.processing.UrlProcessor;
import net.rendaza.nlp.language.English;
import net.rendaza.nlp.language.Language;
import net.rendaza.nlp.util.TweetUtils;

import org.jetbrains.annotations.NotNull;

public class EnglishTextProcessor implements TextProcessor {

  @NotNull
  private final Language language;
  @NotNull
  private final Tokenizer tokenizer;

  public EnglishTextProcessor() {
    this.language = English.getInstance();
    this.tokenizer = new EnglishTokenizer();
  }

  @Override
  @NotNull
  public Result processText(@NotNull List<String> texts) {
    Objects.requireNonNull(texts);

    // These processors hold counters, and the same instances are shared by every text in this
    // call, including the threads of the parallel stream.
    TermCounter termCounter = new TermCounter();
    MentionProcessor mentionProcessor = new MentionProcessor();
    HashtagProcessor hashtagProcessor = new HashtagProcessor();
    UrlProcessor urlProcessor = new UrlProcessor();
    EmoticonProcessor emoticonProcessor = new EmoticonProcessor();
    SlangProcessor slangProcessor = new SlangProcessor();
    LowerCaseProcessor lowerCaseProcessor = new LowerCaseProcessor(this.language);
    RepeatedCharactersProcessor repeatedCharactersProcessor = new RepeatedCharactersProcessor();
    SentimentProcessor sentimentProcessor = new SentimentProcessor(this.language);
    StopWordFilter stopWordFilter = new StopWordFilter(this.language);

    // Order matters: the term counter runs first, before any rewriting processor, lower-casing
    // runs after the mention, hashtag, URL, emoticon and slang handling, and stop words are
    // dropped last.
    List<TokenProcessor> processors = Arrays.asList(
        termCounter, mentionProcessor, hashtagProcessor, urlProcessor, emoticonProcessor, slangProcessor,
        lowerCaseProcessor, repeatedCharactersProcessor, sentimentProcessor, stopWordFilter);

    // Retweets are skipped entirely, so their words are missing from the result, yet POSTS below
    // still counts them through texts.size().
    List<String> words = texts
        .parallelStream()
        .filter(text -> !TweetUtils.isRetweet(text))
        .flatMap(text -> {
          TokenSequence tokenSequence = tokenizer.tokenize(text);
          for (TokenProcessor processor : processors) {
            tokenSequence.applyTokenProcessor(processor);
          }
          return tokenSequence.stream();
        })
        .map(Token::text)
        .collect(Collectors.toList());

    // collect has already finished, so every counter read below reflects all the processed texts.
    Map<String, Number> characteristics = new HashMap<>();
    characteristics.put(POSTS, texts.size());
    characteristics.put(TERMS, termCounter.termsCount());
    characteristics.put(MENTIONS, mentionProcessor.mentionsCount());
    characteristics.put(HASHTAGS, hashtagProcessor.hashtagsCount());
    characteristics.put(URLS, urlProcessor.urlsCount());
    characteristics.put(EMOTICONS, emoticonProcessor.emoticonsCount());
    characteristics.put(SLANG_WORDS, slangProcessor.slangCount());
    characteristics.put(REPEATED_CHARACTERS, repeatedCharactersProcessor.repeatedCharactersCount());
    characteristics.put(SENTIMENT_WORDS, sentimentProcessor.sentimentWordCount());
    characteristics.put(SENTIMENT_SCORE, sentimentProcessor.sentimentScore());

    return new Result(words, characteristics);
  }

}
