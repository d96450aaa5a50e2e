package functions;

import common.RequestQueue;
import predicate.RunnableAction;
import predicate.ValueConsumer;

public final class FunctionDefaults {
    /**
     * An error with no handler of its own goes to RequestQueue.handleError.
     */
    public static final ValueConsumer ERROR_CONSUMER = t -> RequestQueue.handleError((Throwable) t);

    public static final RunnableAction EMPTY_ACTION = () -> {
    };
}
