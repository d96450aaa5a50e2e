package lambda;

/**
 * Base of function objects; arity is the number of arguments they take.
 */
public abstract class Lambda {
    public final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
