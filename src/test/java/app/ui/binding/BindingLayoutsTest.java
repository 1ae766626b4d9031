/*
 * Finds every binding class by listing the compiled class files in the directory that holds
 * ActivityHomeBinding, then calls each class's static inflate with an activity's inflater. A class
 * that offers only the two-argument inflate is inflated straight into a parent. An exception
 * thrown inside inflate is recorded with its class name, so one run reports every failing binding
 * together instead of stopping at the first.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telvavan.yindui.userCenter.activity.IdeaBackActivity;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The binding layer as a whole: every binding class inflates its layout and finds each view it
 * looks up, with the type it casts to, inside one of the app's screens.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayoutAndFindsItsViews() throws Exception {
        // An activity from the app is set up first, so the inflater carries that screen's context
        // and theme.
        Activity screen = Robolectric.buildActivity(IdeaBackActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(screen);
        File dir = new File(ActivityHomeBinding.class.getResource("ActivityHomeBinding.class").toURI())
                .getParentFile();
        List<String> failed = new ArrayList<>();
        int bound = 0;
        for (String file : dir.list()) {
            // Accepts names such as ActivityHomeBinding.class and names ending in Binding plus one
            // digit, e.g. ItemBinding2.class. Nested-class files such as ItemBinding$1.class match
            // neither and are skipped.
            if (!file.endsWith("Binding.class") && !file.matches(".*Binding\\d\\.class")) {
                continue;
            }
            // Dropping the six characters of ".class" leaves the simple class name, which is
            // prefixed with the package.
            Class<?> type = Class.forName("app.ui.binding." + file.substring(0, file.length() - 6));
            try {
                try {
                    type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, new FrameLayout(screen), false);
                } catch (NoSuchMethodException merge) {
                    // A <merge> layout inflates into its parent.
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    inflate.invoke(null, inflater, new FrameLayout(screen));
                }
                // Counted only when inflate returned without throwing.
                bound++;
            } catch (InvocationTargetException e) {
                failed.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        assertEquals(new ArrayList<String>(), failed);
        // The first commit holds 437 bindings.
        assertTrue("bound " + bound, bound >= 437);
    }
}
