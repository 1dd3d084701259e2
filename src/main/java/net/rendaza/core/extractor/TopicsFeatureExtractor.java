/*
 * Derives topic features from an LDA model. Subclasses turn each input into a word list. Training
 * feeds those lists to the model, and extraction feeds one list to the model's topic inference.
 * One constructor builds a fresh LDA from the topic count and priors. The other loads a saved
 * model from modelPath, with zero training iterations and a single thread. Both keep modelPath,
 * which every train call passes on to LDA training.
 */
package net.rendaza.core.extractor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import net.rendaza.nlp.lda.LDA;

import org.jetbrains.annotations.NotNull;

public abstract class TopicsFeatureExtractor<T> implements TrainableFeatureExtractor<T> {
    private final int numTrainIterations;
    private final int numInferenceIterations;
    private final int threads;
    @NotNull
    private final String modelPath;
    @NotNull
    private final LDA lda;

    public TopicsFeatureExtractor(int numTopics, double alpha, double beta, int numTrainIterations, int numInferenceIterations,
                                  @NotNull String modelPath, int threads) {
        this(numTrainIterations, numInferenceIterations, modelPath, threads, new LDA(numTopics, alpha, beta));
    }

    public TopicsFeatureExtractor(@NotNull String modelPath, int numInferenceIterations) throws Exception {
        // Any Exception thrown by LDA.loadModel passes straight out of this constructor.
        this(0, numInferenceIterations, modelPath, 1, LDA.loadModel(modelPath));
    }

    private TopicsFeatureExtractor(int numTrainIterations, int numInferenceIterations,
                                   @NotNull String modelPath, int threads, @NotNull LDA lda) {
        this.numTrainIterations = numTrainIterations;
        this.numInferenceIterations = numInferenceIterations;
        // The private constructor rejects a null path or model at once instead of failing later.
        this.modelPath = Objects.requireNonNull(modelPath);
        this.threads = threads;
        this.lda = Objects.requireNonNull(lda);
    }

    @Override
    @NotNull
    public Map<String, Double> extractFeatures(@NotNull T data) {
        ArrayList<String> doc = extractTopicModelWords(Objects.requireNonNull(data));
        // Inference runs numInferenceIterations over the word list, and the array length fixes how
        // many features come back.
        double[] distribution = lda.topicDistribution(doc, numInferenceIterations);
        Map<String, Double> features = new HashMap<>(distribution.length);
        for (int i = 0; i < distribution.length; i++) {
            // Keys are numbered by position: a three-entry distribution gives topic0, topic1 and
            // topic2.
            features.put("topic" + i, distribution[i]);
        }
        return features;
    }

    @Override
    public void train(@NotNull List<T> trainData) {
        List<ArrayList<String>> userDocuments = Objects.requireNonNull(trainData).stream()
                .map(this::extractTopicModelWords).collect(Collectors.toList());
        try {
            // Any IOException from training is wrapped in a RuntimeException, because the train
            // signature declares no checked exceptions.
            lda.train(userDocuments, numTrainIterations, threads, modelPath);
        } catch (IOException e) {
            throw new RuntimeException("Error happened during LDA training", e);
        }
    }

    @Override
    public boolean isTrained() {
        return lda.isTrained();
    }

    @NotNull
    protected abstract ArrayList<String> extractTopicModelWords(@NotNull T data);
}
