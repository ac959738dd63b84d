// Stand-in for AppCompat's androidx.appcompat.widget.ViewUtils internals (its reflective
// View.computeFitSystemWindows handle is private): a = that Method, or null when not found.
package l;

import android.graphics.Rect;
import android.view.View;

import java.lang.reflect.Method;

public final class d0_2 {
    public static final Method a = find();

    private static Method find() {
        try {
            Method method = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
            method.setAccessible(true);
            return method;
        } catch (Exception e) {
            return null;
        }
    }
}
