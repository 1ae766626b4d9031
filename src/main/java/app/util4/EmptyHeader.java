/*
 * Supplies a HeaderBase variant whose label is always null.
 */
package app.util4;

public final class EmptyHeader extends HeaderBase{
   
    @Override
    public String getLabel(){
    	return null;
    }
}
