/*
 * Checks that loading a dictionary absent from the classpath throws IllegalArgumentException.
 */
package net.rendaza.nlp.liwc;

import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class LIWCImplTest {

    @Test
    void dictionaryMissingFromResourcesFails() {
        assertThrows(IllegalArgumentException.class, () -> new LIWCImpl("missing.dic"));
    }
}
