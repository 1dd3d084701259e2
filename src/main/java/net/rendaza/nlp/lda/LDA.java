/*
 * Wraps a MALLET topic model together with the pipe that turns token lists into feature sequences.
 * train estimates the model, serializes the model and then the pipe to a file, and marks the
 * instance trained; loadModel reads them back in that same order into an instance that is already
 * trained. topicDistribution works only once the instance is trained: it sends a new document
 * through the same pipe, so its words map to the ids learned in training, and samples its topic
 * mix with a fresh inferencer.
 */
package net.rendaza.nlp.lda;

import cc.mallet.pipe.Pipe;
import cc.mallet.pipe.StringList2FeatureSequence;
import cc.mallet.topics.ParallelTopicModel;
import cc.mallet.topics.TopicInferencer;
import cc.mallet.types.Instance;
import cc.mallet.types.InstanceList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LDA {

    /**
     * Thinning and burn-in values passed to the inferencer's sampling on every topicDistribution
     * call.
     */
    private static final int THINNING = 1;
    private static final int BURN_INTERVAL = 5;

    @NotNull private final ParallelTopicModel model;
    @NotNull private final Pipe pipe;

    /**
     * False after the public constructor, set by a train call that completes, and true for models
     * from loadModel.
     */
    private boolean isTrained;
    /**
     * When set, every new inferencer gets this seed, so repeated calls on the same document give
     * the same distribution.
     */
    @Nullable private Integer randomSeed = null;

    public LDA(int numTopics, double alpha, double beta) {
        this(new ParallelTopicModel(numTopics, alpha, beta), new StringList2FeatureSequence(), false);
    }

    private LDA(@NotNull ParallelTopicModel model, @NotNull Pipe pipe, boolean isTrained) {
        this.model = Objects.requireNonNull(model);
        this.pipe = Objects.requireNonNull(pipe);
        this.isTrained = isTrained;
    }

    @NotNull
    public double[] topicDistribution(@NotNull ArrayList<String> document, int numIteration) {
        if (!isTrained) throw new IllegalStateException("LDA model is not trained");
        Objects.requireNonNull(document);

        Instance instance = new Instance(document, null, null, null);
        // The trained pipe's alphabet gives the document's words the same feature ids the model
        // saw in training.
        instance = pipe.instanceFrom(instance);

        TopicInferencer inferencer = model.getInferencer();
        if (randomSeed != null) inferencer.setRandomSeed(randomSeed);
        return inferencer.getSampledDistribution(instance, numIteration, THINNING, BURN_INTERVAL);
    }

    public boolean isTrained() {
        return isTrained;
    }

    public void train(@NotNull List<ArrayList<String>> data, int numIteration, int threads,
                      @NotNull String modelPath) throws IOException {
        Objects.requireNonNull(data);
        Objects.requireNonNull(modelPath);

        // The list shares the pipe, so the alphabet built here is the one saved with the model.
        InstanceList instances = new InstanceList(pipe);
        instances.addThruPipe(new StringArrayListIterator(data.iterator()));

        model.addInstances(instances);
        model.setNumIterations(numIteration);
        model.setNumThreads(threads);
        model.estimate();

        File modelFile = new File(modelPath);
        File modelDir = modelFile.getParentFile();
        // A bare filename has no parent, so no directory is created in that case.
        if (modelDir != null) modelDir.mkdirs(); // Ensure that LDA directory exists

        // The write order, model then pipe, must match the read order in loadModel.
        try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(modelFile))) {
            oos.writeObject(model);
            oos.writeObject(pipe);
        }
        // Set only after the file is written; if writing throws, the model is already estimated
        // but still counts as untrained.
        isTrained = true;
    }

    void setRandomSeed(int seed) {
        this.randomSeed = seed;
    }

    @NotNull
    public static LDA loadModel(@NotNull String modelPath) throws Exception {
        Objects.requireNonNull(modelPath);
        try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(modelPath))) {
            // Reads in the order train wrote; a file holding other objects fails on these casts.
            ParallelTopicModel model = (ParallelTopicModel) ois.readObject();
            Pipe pipe = (Pipe) ois.readObject();

            return new LDA(model, pipe, true);
        }
    }
}
