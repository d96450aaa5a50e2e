package reactive;

public interface ArrayFunction {
	Object apply(Object obj);
}
