/*
 * Checks that Chinese text is segmented into words and that the result feeds the Chinese LIWC
 * dictionary.
 */
package net.rendaza.core.text.processing.zh;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import net.rendaza.core.text.processing.TextProcessor;
import net.rendaza.feature.extractor.text.LIWCFeatureExtractor;
import net.rendaza.nlp.language.Chinese;

import org.junit.jupiter.api.Test;

class ChineseTextProcessorTest {

  @Test
  void segmentsTextsIntoWordsAndFeedsChineseLiwc() {
    TextProcessor.Result result = new ChineseTextProcessor().processText(List.of("我今天很好", "我喜欢我的朋友"));

    // Segmentation splits on word boundaries without spaces, so "喜欢" and "朋友" each stay whole.
    assertEquals(List.of("我", "今天", "很", "好", "我", "喜欢", "我", "的", "朋友"), result.words);
    assertEquals(2, result.characteristics.get(TextProcessor.POSTS));
    assertEquals(9, result.characteristics.get(TextProcessor.TERMS));

    // LIWC values are hits divided by the 2 posts: three occurrences of 我 give 3 / 2 = 1.5 for
    // pronoun.
    Map<String, Double> liwc = new LIWCFeatureExtractor(Chinese.getInstance()).extractFeatures(result);
    assertEquals(3 / 2., liwc.get("pronoun"));
    assertEquals(2 / 2., liwc.get("posemo"));
  }
}
