/*
 * Checks how Insets turns a window's insets into four static side values. activityWithInsets
 * injects known bar and gesture frames into a live Robolectric activity, and Insets.getInsets
 * reads them. Because the values persist between calls, the second test depends on its call order.
 */
package apps.r.insets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.InsetsController;
import android.view.InsetsSource;
import android.view.InsetsState;
import android.view.View;
import android.view.WindowInsets.Type;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class InsetsTest {
    // status bar 50 on top, navigation bar 40 at the bottom, gestures 10 left, 20 right, 30 bottom
    private static Activity activityWithInsets() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        // Frames are built from the decor size so the right and bottom bands sit flush with the
        // real window edges.
        int w = decor.getWidth(), h = decor.getHeight();
        InsetsController controller = decor.getViewRootImpl().getInsetsController();
        InsetsState state = new InsetsState(controller.getState(), true);
        int[] types = {Type.statusBars(), Type.navigationBars(), Type.systemGestures(),
                Type.systemGestures(), Type.systemGestures()};
        Rect[] frames = {new Rect(0, 0, w, 50), new Rect(0, h - 40, w, h), new Rect(0, 0, 10, h),
                new Rect(w - 20, 0, w, h), new Rect(0, h - 30, w, h)};
        for (int i = 0; i < 5; i++) {
            // The index i gives each source its own id, so the three system-gesture frames stay
            // separate instead of overwriting one another.
            state.getOrCreateSource(InsetsSource.createId(null, i, types[i]), types[i])
                    .setFrame(frames[i]);
        }
        controller.onStateChanged(state);
        // Idling the main looper lets the posted insets dispatch reach the views before the
        // activity is returned.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void assertInsets(int top, int right, int bottom, int left) {
        assertEquals(top, Insets.getTop());
        assertEquals(right, Insets.getRight());
        assertEquals(bottom, Insets.getBottom());
        assertEquals(left, Insets.getLeft());
    }

    @Test
    public void readsStableTopAndGestureSidesAndBottom() {
        Insets.getInsets(activityWithInsets());
        assertInsets(50, 20, 30, 10);
    }

    @Test
    public void beforeQReadsStableBottomAndKeepsSidesAndBeforeMReadsNothing() {
        Activity activity = activityWithInsets();
        Insets.getInsets(activity);
        // The first call at the default SDK fills every side. Forcing P then moves the bottom to
        // the 40-pixel navigation bar, while right 20 and left 10 stay from the earlier call.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        Insets.getInsets(activity);
        assertInsets(50, 20, 40, 10);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        // At LOLLIPOP_MR1, a fresh activity without the injected frames leaves all four values as
        // they were.
        Insets.getInsets(Robolectric.buildActivity(Activity.class).setup().get());
        assertInsets(50, 20, 40, 10);
    }
}
