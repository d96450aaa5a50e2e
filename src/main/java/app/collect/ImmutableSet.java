package app.collect;

import java.util.Set;

public abstract class ImmutableSet extends ImmutableCollection implements Set {
}
