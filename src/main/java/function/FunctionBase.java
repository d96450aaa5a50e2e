package function;

public interface FunctionBase {
    int getArity();
}
