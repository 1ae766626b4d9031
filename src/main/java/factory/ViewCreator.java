/*
 * Creates a view binding for a given context and parent container.
 */
package factory;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public interface ViewCreator<VB extends ViewBinding> {
    VB create(Context context, ViewGroup parent);
}
