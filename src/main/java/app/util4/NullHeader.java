/*
 * Supplies a HeaderBase variant whose getLabel always returns null.
 */
package app.util4;

public final class NullHeader extends HeaderBase {
    @Override
    public String getLabel() {

        return null;
    }

}
