/*
 * Entry-set view over a map's alternating key/value array, with keys at even slots since keyOffset
 * is always 0. Iteration and copying go through an ImmutableMapEntryList that is built on first
 * use and cached in the inherited asList field. Membership is answered by the owning map instead.
 */
package app.collect;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableMapEntrySet extends ImmutableCollection {

	public final transient ImmutableMap map;
	public final transient Object[] entries;
	public final transient int keyOffset;
	public final transient int size;

	public ImmutableMapEntrySet(ImmutableMap map, Object[] entries, int size) {
		this.map = map;
		this.entries = entries;
		this.keyOffset = 0;
		this.size = size;
	}

	@Override
	public final int copyIntoArray(Object[] dst) {
		// Shares the lazily built list with iterator, so the entry list is created at most once
		// per set unless two threads race to build it.
		ImmutableList asList = this.asList;
		if (asList == null) {
			asList = createAsList();
			this.asList = asList;
		}
		return asList.copyIntoArray(dst);
	}

	@Override
	public final boolean contains(Object value) {
		if (value instanceof Map.Entry) {
			Map.Entry entry = (Map.Entry) value;
			Object key = entry.getKey();
			Object entryValue = entry.getValue();
			// An entry counts only if its value is non-null and equals what the map holds for its
			// key. A null value, a missing key or a non-entry argument gives false.
			if (entryValue != null && entryValue.equals(map.get(key))) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final Iterator iterator() {
		ImmutableList asList = this.asList;
		if (asList == null) {
			asList = createAsList();
			this.asList = asList;
		}
		return asList.listIterator(0);
	}

	@Override
	public final boolean isPartialView() {
		return true;
	}

	public final ImmutableList createAsList() {
		return new ImmutableMapEntryList(this);
	}

	@Override
	public final int size() {
		return this.size;
	}
}
