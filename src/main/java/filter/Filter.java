package filter;

public interface Filter {
    boolean accepts(Object provider);
}
