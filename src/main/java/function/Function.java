/*
 * Maps one object to another; the parameter is named url.
 */
package function;

public interface Function {
    Object invoke(Object url);
}
