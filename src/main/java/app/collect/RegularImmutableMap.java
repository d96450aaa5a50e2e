/*
 * Hash map that keeps keys and values in one alternating array [k0, v0, k1, v1, …] and uses
 * keyTable to find them. keyTable is a byte[], short[] or int[] of array indexes, and its all-ones
 * value marks an empty slot: 0xFF, 0xFFFF or -1. EMPTY has size 0 and a null table, so every
 * lookup misses.
 */
package app.collect;

import java.util.Objects;

public final class RegularImmutableMap extends ImmutableMap {

	public static final RegularImmutableMap EMPTY;

	static {
		EMPTY = new RegularImmutableMap(0, null, new Object[0]);
	}

	/**
	 * Holds indexes of keys into alternatingKeyValues, or null. Its length must be a power of two
	 * for the mask to work, and it must keep at least one empty slot, or a miss would never end
	 * the probe.
	 */
	public final transient Object keyTable;
	public final transient Object[] alternatingKeyValues;
	public final transient int size;

	public RegularImmutableMap(int size, Object keyTable, Object[] keyValues) {
		this.keyTable = keyTable;
		this.alternatingKeyValues = keyValues;
		this.size = size;
	}

	@Override
	public final Object get(Object key) {
		if (key == null) {
			return null;
		}
		Object[] keyValues = this.alternatingKeyValues;
		// A single-entry map is answered from slots 0 and 1 without the table.
		if (this.size == 1) {
			Object onlyKey = Objects.requireNonNull(keyValues[0]);
			if (onlyKey.equals(key)) {
				return Objects.requireNonNull(keyValues[1]);
			}
			return null;
		}
		Object table = this.keyTable;
		if (table == null) {
			return null;
		}
		// open addressing: probe from the smeared hash until an empty slot is found
		if (table instanceof byte[]) {
			final byte[] byteTable = (byte[]) table;
			final int mask = byteTable.length - 1;
			// The start slot is W of the key's hash, masked. With mask 7 and a start of 13 the
			// probe begins at slot 5, and each miss moves on one slot, wrapping from 7 to 0.
			int i = com.bumptech.glide.d_2.W(key.hashCode());
			for (; ; ) {
				i &= mask;
				// The byte is widened without its sign, so indexes up to 254 fit and 255 is free
				// to mean empty.
				int keyIndex = byteTable[i] & 255;
				if (keyIndex == 0xFF) {
					return null;
				}
				if (key.equals(keyValues[keyIndex])) {
					// Table entries point at key slots, which are even, so XOR with 1 gives the
					// slot that follows, where the value is.
					return keyValues[keyIndex ^ 1];
				}
				i++;
			}
		} else if (table instanceof short[]) {
			final short[] shortTable = (short[]) table;
			final int mask = shortTable.length - 1;
			int i = com.bumptech.glide.d_2.W(key.hashCode());
			for (; ; ) {
				i &= mask;
				// Same probe as the byte table, with 16-bit unsigned indexes and 0xFFFF as the
				// empty marker.
				int keyIndex = shortTable[i] & 65535;
				if (keyIndex == 0xFFFF) {
					return null;
				}
				if (key.equals(keyValues[keyIndex])) {
					return keyValues[keyIndex ^ 1];
				}
				i++;
			}
		} else {
			final int[] intTable = (int[]) table;
			final int mask = intTable.length - 1;
			int i = com.bumptech.glide.d_2.W(key.hashCode());
			for (; ; ) {
				i &= mask;
				// int entries need no masking; -1 marks an empty slot.
				int keyIndex = intTable[i];
				if (keyIndex == -1) {
					return null;
				}
				if (key.equals(keyValues[keyIndex])) {
					return keyValues[keyIndex ^ 1];
				}
				i++;
			}
		}
	}

	@Override
	public final int size() {
		return this.size;
	}
}
