package app.data;

/**
 * Has no fields or methods, so every instance is interchangeable.
 */
public class Marker {}
