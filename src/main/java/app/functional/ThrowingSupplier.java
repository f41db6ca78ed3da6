/*
 * Single-method supplier whose call() returns an Object and may throw IOException.
 */
package app.functional;

import java.io.IOException;

public interface ThrowingSupplier<T, E extends Throwable> {
   Object call() throws IOException;
}
