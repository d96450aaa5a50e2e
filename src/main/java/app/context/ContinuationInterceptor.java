package app.context;

public interface ContinuationInterceptor extends ContextElement {
}
