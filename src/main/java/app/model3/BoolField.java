/*
 * Holds one public boolean flag, false until assigned, with only the default constructor.
 */
package app.model3;

public class BoolField {
    public boolean flag;
}
