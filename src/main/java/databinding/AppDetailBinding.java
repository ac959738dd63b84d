package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.upload.TaskHandler;

/**
 * Views of the app_detail layout. toolbarHolder is the app bar's holder from TaskHandler.bind, whose
 * target is the Toolbar.
 */
public final class AppDetailBinding {
    public final LinearLayout root;
    public final TaskHandler toolbarHolder;
    public final TabLayout tabLayout;
    public final TextView titleView;
    public final ViewPager viewPager;

    public AppDetailBinding(LinearLayout root, TaskHandler toolbarHolder, TabLayout tabLayout, TextView titleView, ViewPager viewPager) {
        this.root = root;
        this.toolbarHolder = toolbarHolder;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }
}
