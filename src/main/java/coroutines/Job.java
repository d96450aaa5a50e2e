package coroutines;

import app.context.ContextElement;

public interface Job extends ContextElement {
}
