/*
 * Five deprecated region constants, declared without fields or methods.
 */
package region;

/**
 * Region values.
 */
@Deprecated
public enum Region {
    China,
    Global,
    Europe,
    Russia,
    India
}
