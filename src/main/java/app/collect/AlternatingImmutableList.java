/*
 * Views one array as a list of every second slot. Element i is read at elements[2*i + offset], so
 * with [k0, v0, k1, v1] an offset of 0 lists the keys and an offset of 1 lists the values.
 */
package app.collect;

import events.EventLogger;

import java.util.Objects;

public final class AlternatingImmutableList extends ImmutableList {

	/**
	 * Shared with its creator and read in place; the list only reads pairs that start at offset.
	 */
	public final transient Object[] elements;
	public final transient int offset;
	public final transient int size;

	public AlternatingImmutableList(Object[] array, int offset, int size) {
		elements = array;
		this.offset = offset;
		this.size = size;
	}

	@Override
	public final Object get(int index) {
		EventLogger.checkIndex(index, size);
		// With offset 1 and size 2, get(1) reads slot 1*2 + 1 = 3. The index is passed to
		// EventLogger.checkIndex with size before the array is touched, and a null slot fails
		// requireNonNull.
		return Objects.requireNonNull(elements[index * 2 + offset]);
	}

	@Override
	public final int size() {
		return size;
	}
}
