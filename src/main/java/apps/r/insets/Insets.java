/*
 * Reads the activity window's insets and keeps them in static fields, so any code can later fetch
 * the top, right, bottom and left margins through the getters. Nothing is set until getInsets
 * runs; before that, and on devices below API 23, every value stays 0.
 */
package apps.r.insets;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

public final class Insets {
    private Insets() {
        top = 0;
        right = 0;
        bottom = 0;
        left = 0;
    }

    public static void getInsets(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final WindowInsets rootWindowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
            top = rootWindowInsets.getStableInsetTop();
            // Below API 29 the left and right values are not updated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                right = rootWindowInsets.getSystemGestureInsets().right;
                left = rootWindowInsets.getSystemGestureInsets().left;
                bottom = rootWindowInsets.getSystemGestureInsets().bottom;
            }
            else {
                bottom = rootWindowInsets.getStableInsetBottom();
            }
        }
    }

    public static int getTop() {
        return top;
    }

    public static int getRight() {
        return right;
    }

    public static int getBottom() {
        return bottom;
    }

    public static int getLeft() {
        return left;
    }

    private static int top, right, bottom, left;
}
