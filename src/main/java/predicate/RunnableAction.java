package predicate;

public interface RunnableAction {
    void run();
}
