/*
 * Declares no methods or constants, so implementing it adds no obligations.
 */
package app.database.dao;

public interface PlaceholderContract {
}
