/*
 * Adapts an iterator of token lists into MALLET instances for InstanceList.addThruPipe, wrapping
 * each list as instance data with no target, name or source.
 */
package net.rendaza.nlp.lda;

import cc.mallet.types.Instance;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

class StringArrayListIterator implements Iterator<Instance>
{
	@NotNull private final Iterator<ArrayList<String>> baseIterator;

    StringArrayListIterator(@NotNull Iterator<ArrayList<String>> baseIterator) {
        this.baseIterator = Objects.requireNonNull(baseIterator);
    }

	public boolean hasNext() {
		return baseIterator.hasNext();
	}

	public Instance next() {
		return new Instance(baseIterator.next(), null, null, null);
	}
}
