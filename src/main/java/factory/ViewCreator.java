package factory;

import android.content.Context;
import android.view.ViewGroup;

import o0000OOO.OooOOO0_2;

/**
 * Builds a VB for the given parent from the supplied context.
 */
public interface ViewCreator<VB extends OooOOO0_2> {
    VB create(Context context, ViewGroup parent);
}
