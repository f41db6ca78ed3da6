/*
 * Single-method source of a value of type T, read by calling getResult().
 */
package app.functional;


public interface Provider<T> {
   T getResult();
}
