package util;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import np.com.ebps.R;

/**
 * View helpers shared by the screens and the binding classes.
 */
public final class ViewUtils {
    /** Adds the fragment into the holder layout's container (activity_main_holder, activity_login_holder). */
    public static void addFragment(AppCompatActivity activity, Fragment fragment, String tag) {
        activity.getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, tag).commit();
    }

    /** The view with this id among root's descendants (root itself excluded), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) root;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
