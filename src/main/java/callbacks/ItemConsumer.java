package callbacks;

import predicate.ValueConsumer;

public interface ItemConsumer extends ValueConsumer {
}
