package loadbalancing;

/**
 * The outcome of a pick: the subchannel to use, and an optional tracer factory for the stream.
 */
public final class PickResult {

    public final Subchannel subchannel;

    public final Object streamTracerFactory;

    public PickResult(Subchannel subchannel, Object streamTracerFactory) {
        this.subchannel = subchannel;
        this.streamTracerFactory = streamTracerFactory;
    }

    public static PickResult withSubchannel(Subchannel subchannel, Object streamTracerFactory) {
        return new PickResult(subchannel, streamTracerFactory);
    }

}
