// Stand-in for the pinned-header item decoration library (its classes renamed into the project's
// packages; no registry here serves it): hears taps on the pinned header of a list.
package app.listener;

import android.view.View;

public interface OnHeaderClickListener {
    void onHeaderClick(View view, int clickViewId, int position);

    void onHeaderLongClick(View view, int clickViewId, int position);
}
