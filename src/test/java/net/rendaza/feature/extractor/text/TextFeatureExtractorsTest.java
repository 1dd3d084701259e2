/*
 * Checks the Twitter, LIWC and topic feature extractors against one processed result of four
 * tweets. It also checks the raw fallback when there are no posts and the train, save and load
 * cycle of the topic model.
 */
package net.rendaza.feature.extractor.text;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.rendaza.core.text.processing.TextProcessor;
import net.rendaza.core.text.processing.en.EnglishTextProcessor;
import net.rendaza.nlp.language.English;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TextFeatureExtractorsTest {

    private static final TextProcessor.Result RESULT = new EnglishTextProcessor().processText(List.of(
            "@amy I loooove this sooooo much :) #happy http://x.co",
            "u r not good lol",
            "XD gr8 day w/ friends",
            "RT @bob: not good"));

    @Test
    void twitterFeaturesArePerPostAndPerTermRatios() {
        Map<String, Double> features = new TwitterTextFeatureExtractor().extractFeatures(RESULT);

        // Hashtag counts are divided by the 4 posts: 1 hashtag gives 0.25.
        assertEquals(1 / 4., features.get(TwitterTextFeatureExtractor.NUMBER_OF_HASHTAGS));
        // Slang and emoticon counts are divided by the 19 terms rather than by the posts.
        assertEquals(5 / 19., features.get(TwitterTextFeatureExtractor.NUMBER_OF_SLANG));
        assertEquals(2 / 19., features.get(TwitterTextFeatureExtractor.NUMBER_OF_EMOTICONS));
        assertEquals(19 / 4., features.get(TwitterTextFeatureExtractor.NUMBER_OF_TERMS_AVERAGE));
        assertEquals(0., features.get(TwitterTextFeatureExtractor.NUMBER_OF_MISSPELLINGS));
    }

    @Test
    void twitterFeaturesKeepRawValuesWithoutPosts() {
        // With no POSTS entry, the 5 hashtags come back unchanged as 5.0 instead of being divided.
        TextProcessor.Result empty = new TextProcessor.Result(List.of(), Map.of(TextProcessor.HASHTAGS, 5));

        assertEquals(5., new TwitterTextFeatureExtractor().extractFeatures(empty)
                .get(TwitterTextFeatureExtractor.NUMBER_OF_HASHTAGS));
    }

    @Test
    void liwcCountsExactAndPrefixHitsPerPost() {
        Map<String, Double> features = new LIWCFeatureExtractor(English.getInstance()).extractFeatures(RESULT);

        assertEquals(3 / 4., features.get("posemo")); // smile, good, great
        // "friends" counts for social through the starred entry friend*.
        assertEquals(1 / 4., features.get("social")); // friends, by friend*
        assertEquals(0., features.get("negemo"));
        // With 1 as the second argument, the value is the raw hit count. "friend" itself matches
        // friend* as well, which makes 4 hits.
        assertEquals(4., English.getInstance().getLIWC() // the starred entry's stem counts too
                .countWords(List.of("friend", "friends", "talk", "talking"), 1).get("social"));
    }

    @Test
    void topicsAreTrainedSavedAndLoaded(@TempDir Path dir) throws Exception {
        String modelPath = dir.resolve("lda").resolve("model").toString();
        TextTopicsFeatureExtractor extractor = new TextTopicsFeatureExtractor(3, 1.0, 0.01, 50, 20, modelPath, 1);
        assertFalse(extractor.isTrained());
        // Extracting before training throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> extractor.extractFeatures(RESULT));

        EnglishTextProcessor processor = new EnglishTextProcessor();
        extractor.train(List.of(RESULT,
                processor.processText(List.of("cats and dogs play", "dogs chase cats")),
                processor.processText(List.of("stocks fall", "markets and stocks rise"))));
        assertTrue(extractor.isTrained());

        // A second extractor built only from the path loads the model that training saved there.
        Map<String, Double> topics = new TextTopicsFeatureExtractor(modelPath, 20).extractFeatures(RESULT);
        // Only the key sets are compared, and the three keys follow from the 3 passed first to the
        // constructor.
        assertEquals(Map.of("topic0", 0, "topic1", 0, "topic2", 0).keySet(), topics.keySet());
        // The topic weights form a distribution that sums to 1.
        assertEquals(1., topics.values().stream().mapToDouble(Double::doubleValue).sum(), 1e-9);
    }
}
