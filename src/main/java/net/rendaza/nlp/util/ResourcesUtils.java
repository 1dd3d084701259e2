/*
 * Opens classpath resources by name and reports a missing resource as an exception instead of
 * returning a null stream.
 */
package net.rendaza.nlp.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Opens the data files shipped in the classpath resources under their bare names.
 */
public final class ResourcesUtils {

    private ResourcesUtils() {
    }

    @NotNull
    public static InputStream getInputStream(@NotNull String filename) throws IOException {
        // The class loader takes slash-separated names without a leading slash, such as
        // "cn/com/zentetix/jf.txt". The caller must close the stream.
        InputStream stream = ResourcesUtils.class.getClassLoader()
                .getResourceAsStream(Objects.requireNonNull(filename));
        // getResourceAsStream signals a missing resource with null, which becomes an IOException
        // here.
        if (stream == null) {
            throw new FileNotFoundException("resource not found: " + filename);
        }
        return stream;
    }
}
