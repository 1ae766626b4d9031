/*
 * Ties listener cancellation to an activity's stop. One UI-less fragment per activity is found or
 * attached, and listeners registered against that activity are kept in it as weak references.
 * onStop cancels each listener still reachable and then empties the list. A static map caches the
 * fragment per activity, so repeated registrations skip the FragmentManager lookup.
 */
package app.tasks;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import taskapi.CancelableCompletionListener;

/** Headless fragment that cancels the listeners bound to an activity when it stops. */
public final class LifecycleFragment extends Fragment {
    /**
     * Weak keys drop an entry once its activity is collected. The value is also weak because a
     * strongly held fragment would keep its own activity, the key, reachable.
     */
    private static final WeakHashMap<Activity, WeakReference<LifecycleFragment>> activityFragments = new WeakHashMap<>();
    /**
     * Every access synchronizes on this list itself, because registration and onStop need not run
     * on the same thread.
     */
    private final List<WeakReference<CancelableCompletionListener<?>>> pendingListeners = new ArrayList<>();

    private static LifecycleFragment getOrCreateFragment(Activity activity) {
        WeakReference<LifecycleFragment> weakReference;
        LifecycleFragment lifecycleFragment = null;
        weakReference = activityFragments.get(activity);
        // A cached fragment is reused only if it has not been collected yet.
        if (weakReference != null && weakReference.get() != null) {
            return weakReference.get();
        }

        FragmentManager fragmentManager = activity.getFragmentManager();
        try {
            // Checking the FragmentManager before creating keeps one fragment under this tag per
            // activity, even when the cache holds no live entry.
            lifecycleFragment = (LifecycleFragment) fragmentManager.findFragmentByTag("com.huawei.hmf.tasks.lifecycle_fragment_tag");
            if (lifecycleFragment == null) {
                lifecycleFragment = createFragment(fragmentManager);
            }
            activityFragments.put(activity, new WeakReference<>(lifecycleFragment));
        } catch (ClassCastException e) {
            Log.e("LifecycleCallbackFrg", "found LifecycleCallbackFragment but the type do not match. " + e.getMessage());
        }
        return lifecycleFragment;
    }

    private static LifecycleFragment createFragment(FragmentManager fragmentManager) {
        LifecycleFragment lifecycleFragment;
        lifecycleFragment = null;
        try {
            lifecycleFragment = new LifecycleFragment();
            // commitAllowingStateLoss lets the add go through after the activity has saved its
            // state, where commit would throw. The instance can take listeners before the
            // transaction executes.
            fragmentManager.beginTransaction().add(lifecycleFragment, "com.huawei.hmf.tasks.lifecycle_fragment_tag").commitAllowingStateLoss();
        } catch (Exception e) {
            Log.e("LifecycleCallbackFrg", "create fragment failed." + e.getMessage());
        }
        return lifecycleFragment;
    }

    public static void registerListener(Activity activity, CancelableCompletionListener listener) {
        LifecycleFragment lifecycleFragment = getOrCreateFragment(activity);
        if (lifecycleFragment != null) {
            synchronized (lifecycleFragment.pendingListeners) {
                lifecycleFragment.pendingListeners.add(new WeakReference<>(listener));
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        synchronized (pendingListeners) {
            for (WeakReference weakRef : pendingListeners) {
                CancelableCompletionListener listener = (CancelableCompletionListener) weakRef.get();
                if (listener != null) {
                    listener.cancel();
                }
            }
            // Clearing after cancelling makes registrations last only until the next stop.
            // Listeners added later are tracked afresh.
            pendingListeners.clear();
        }
    }
}
