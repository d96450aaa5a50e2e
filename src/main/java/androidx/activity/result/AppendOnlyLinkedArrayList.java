package androidx.activity.result;

/**
 * Append-only list of chunks: a is the chunk capacity, b the count in the last chunk, c the first
 * chunk and d the last. Each chunk has one extra slot that links to the next.
 */
public final class AppendOnlyLinkedArrayList {
    public int a;
    public int b;
    public Object c;
    public Object d;
}
