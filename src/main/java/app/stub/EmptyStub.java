/*
 * Declares an empty public class that holds no fields, methods or behavior.
 */
package app.stub;

public class EmptyStub {}
