/*
 * Mutable box holding one object reference in a public field.
 */
package app.balancer;

public final class ValueHolder {
    public Object value;
}
