package reflect;

public interface KClass {
}
