/*
 * Declares a single untyped value that implementers expose for reading and replacing.
 */
package app.errors;

public interface ValueHolder {
  Object getValue();

  void setValue(Object tag);
}
