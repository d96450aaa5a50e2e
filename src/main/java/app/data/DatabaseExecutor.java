package app.data;

import java.util.concurrent.Executor;

public interface DatabaseExecutor extends Executor {
}
