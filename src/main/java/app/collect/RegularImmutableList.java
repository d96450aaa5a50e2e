/*
 * Immutable list over the first length slots of a shared array, starting at index 0. The backing
 * range is exposed through internalArray, getOffset and getLength. EMPTY is a single shared
 * instance with no elements.
 */
package app.collect;

import events.EventLogger;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableList {

	public static final RegularImmutableList EMPTY;

	static {
		EMPTY = new RegularImmutableList(new Object[0], 0);
	}

	public final transient Object[] elements;
	public final transient int length;

	public RegularImmutableList(Object[] array, int length) {
		elements = array;
		this.length = length;
	}

	@Override
	public final int copyIntoArray(Object[] dst) {
		// dst must hold at least length slots; the count copied is returned so callers can
		// continue filling after it.
		System.arraycopy(elements, 0, dst, 0, length);
		return length;
	}

	@Override
	public final Object[] internalArray() {
		return this.elements;
	}

	@Override
	public final int getLength() {
		return this.length;
	}

	@Override
	public final int getOffset() {
		return 0;
	}

	@Override
	public final Object get(int index) {
		EventLogger.checkIndex(index, length);
		return Objects.requireNonNull(elements[index]);
	}

	@Override
	public final int size() {
		return length;
	}
}
