package app.inject;

/**
 * Supplies an instance on each get.
 */
public interface InstanceProvider {
    Object get();
}
