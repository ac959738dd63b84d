/*
 * Holds the four views of one item_sanitation_result row, passed in already found: the row root,
 * its divider, the options RadioGroup and the label.
 */
package holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Views of one item_sanitation_result row.
 */
public final class ResultRowBinding {
    public final LinearLayout root;
    public final View divider;
    public final RadioGroup optionsGroup;
    public final TextView labelView;

    public ResultRowBinding(LinearLayout root, View divider, RadioGroup optionsGroup, TextView labelView) {
        this.root = root;
        this.divider = divider;
        this.optionsGroup = optionsGroup;
        this.labelView = labelView;
    }
}
