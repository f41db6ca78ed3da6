/*
 * Two retention modes, Memory and Time, carrying no fields or behaviour.
 */
package app.shape;

public enum RetentionMode {
    Memory,
    Time
}
