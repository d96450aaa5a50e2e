/*
 * Presents the pairs of an ImmutableMapEntrySet as a list of immutable map entries. Each entry is
 * built on demand from the set's alternating key/value array rather than stored.
 */
package app.collect;

import events.EventLogger;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableMapEntryList extends ImmutableList {

	public final ImmutableMapEntrySet map;

	public ImmutableMapEntryList(ImmutableMapEntrySet map) {
		this.map = map;
	}

	@Override
	public final Object get(int index) {
		ImmutableMapEntrySet map = this.map;
		EventLogger.checkIndex(index, map.size);
		// With keyOffset 0, get(1) reads the key at entries[2]; XOR with 1 picks the other slot of
		// the pair, entries[3], for the value.
		final int keyIndex = index * 2 + map.keyOffset;
		final Object key = map.entries[keyIndex];
		Objects.requireNonNull(key);
		final Object value = map.entries[keyIndex ^ 1];
		Objects.requireNonNull(value);
		return new AbstractMap.SimpleImmutableEntry(key, value);
	}

	@Override
	public final int size() {
		return this.map.size;
	}
}
