package app.idgen;

/**
 * Makes a new value on each call of next.
 */
public interface ValueSupplier<T> {

	T next();
}
