package transform;

import function.Function;

public interface KeyTransformer extends Function {
}
