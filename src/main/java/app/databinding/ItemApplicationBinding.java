/*
 * Holds the already found views of one application row card, passed in by the caller and kept as
 * final fields, so code working with a row reaches each view without looking it up again.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Views of one application_item row, looked up by ApplicationListAdapter.
 */
public final class ItemApplicationBinding {
    public final CardView root;
    public final LinearLayout actionLayout;
    public final LinearLayout mapLayout;
    public final ImageView detailsImage;
    public final LinearLayout stageLayout;
    public final TextView nameText;
    public final TextView nepaliNameText;
    public final TextView applicationNoText;
    public final TextView stageText;

    /**
     * No view is looked up or checked here. The caller must pass the views in this order, and the
     * compiler does not catch swapped arguments of the same type, such as the four TextViews or
     * three LinearLayouts.
     */
    public ItemApplicationBinding(CardView root, LinearLayout actionLayout, LinearLayout mapLayout, ImageView detailsImage,
                                  LinearLayout stageLayout, TextView nameText, TextView nepaliNameText,
                                  TextView applicationNoText, TextView stageText) {
        this.root = root;
        this.actionLayout = actionLayout;
        this.mapLayout = mapLayout;
        this.detailsImage = detailsImage;
        this.stageLayout = stageLayout;
        this.nameText = nameText;
        this.nepaliNameText = nepaliNameText;
        this.applicationNoText = applicationNoText;
        this.stageText = stageText;
    }
}
