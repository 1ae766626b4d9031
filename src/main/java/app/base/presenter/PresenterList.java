/*
 * Keeps a list of views and calls a callback on each one that is still reachable, without holding
 * the views strongly. Views come in through addView or the one-argument constructor, dispatch
 * visits them in insertion order, and removeView drops a given view.
 */
package app.base.presenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.util3.Logger;

/**
 * Holds views through weak references so a view can be garbage-collected without being removed
 * first. Cleared entries stay in the list until removeView runs.
 */
public class PresenterList<T extends PresenterView> {
    public List<WeakReference<T>> items = new ArrayList<>();

    public PresenterList() {
    }

    public PresenterList(T item) {
        this();
        items.add(new WeakReference<T>(item));
    }

    public void addView(T t) {
        items.add(new WeakReference<T>(t));
    }

    public void dispatch(Consumer<T> callback) {
        for (WeakReference<T> item : items) {
            // Collected views are skipped. An Exception thrown by one callback is logged, and the
            // loop goes on to the rest.
            if (item.get() != null) {

                try {
                    callback.accept(item.get());
                } catch (Exception e) {
                    Logger.log("Presenter异常：" + e.getMessage());
                }
            }
        }
    }

    // 移除已被回收的引用以及与t相等的引用
    public void removeView(T t) {
        // Matches are gathered first and removed after the loop, because removing from an
        // ArrayList while iterating over it throws ConcurrentModificationException. A view added
        // twice loses both entries.
        List<WeakReference<T>> needRemove = new ArrayList<>();
        for (WeakReference<T> item : items) {
            if (item.get() == null || item.get().equals(t)) {
                needRemove.add(item);
            }
        }
        items.removeAll(needRemove);
    }

    public interface Consumer<T> {
        void accept(T t);
    }
}
