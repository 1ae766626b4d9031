/*
 * Gives an implementing object one string label, read through getLabel.
 */
package app.util4;

public interface Labeled {
  String getLabel();
}
