/*
 * Declares an empty final class with no members or behaviour.
 */
package app.convert;

public final class EmptyHolderThree {
}
