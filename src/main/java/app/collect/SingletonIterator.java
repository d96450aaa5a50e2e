/*
 * Iterator that yields its value once; hasNext then turns false and next throws
 * NoSuchElementException.
 */
package app.collect;

import java.util.NoSuchElementException;

public final class SingletonIterator extends UnmodifiableIterator {
	public final Object value;
	/**
	 * Set by the first next call and never reset.
	 */
	public boolean consumed;

	public SingletonIterator(Object object) {
		value = object;
	}

	@Override
	public final boolean hasNext() {
		return !consumed;
	}

	@Override
	public final Object next() {
		if (consumed) {
			throw new NoSuchElementException();
		} else {
			consumed = true;
			return value;
		}
	}
}
