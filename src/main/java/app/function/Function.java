/*
 * One-method function from any object to any object, without generic types, so callers cast the
 * result.
 */
package app.function;

public interface Function {
    Object apply(Object input);
}
