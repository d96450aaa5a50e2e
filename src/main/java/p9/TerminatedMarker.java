package p9;

public final class TerminatedMarker {
    /**
     * Marks a terminated error slot; it is never delivered as an error.
     */
    public static final Throwable a = new Throwable("No further exceptions");
}
