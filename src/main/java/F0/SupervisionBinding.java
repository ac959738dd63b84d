package F0;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.upload.TaskHandler;

/**
 * Views of activity_supervision: the toolbar include, the no-data title and the page pager.
 */
public final class SupervisionBinding {
    public final LinearLayout root;
    public final TaskHandler toolbar;
    public final TextView title;
    public final ViewPager2 pager;

    public SupervisionBinding(LinearLayout root, TaskHandler toolbar, TextView title, ViewPager2 pager) {
        this.root = root;
        this.toolbar = toolbar;
        this.title = title;
        this.pager = pager;
    }
}
