/*
 * Supplies a single text label for the object that implements it.
 */
package app.label;

public interface LabelProvider
{
    String getLabel();
}
