/*
 * Looks up the views of a four-slot photo layout once, under a given root, and keeps them in final
 * fields. Callers then show, fill and clear each slot through these fields instead of searching
 * the layout again.
 */
package F0;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import np.com.ebps.R;

/**
 * The four photo slots of a supervision page (layout_photo_slots): per slot the add button (Empty),
 * the picture with its remove button (Filled) and the "no photo" label (Other).
 */
public final class PhotoSlotsBinding {
    /**
     * The container passed in. Every lookup below searches only inside it, so it must be the
     * inflated slot layout; SupervisionPhotoBinding passes its formViews view.
     */
    public final View root;
    public final View slot1Empty, slot1Filled, slot1Other;
    public final View slot2Empty, slot2Filled, slot2Other;
    public final View slot3Empty, slot3Filled, slot3Other;
    public final View slot4Empty, slot4Filled, slot4Other;
    /**
     * findViewById is generic, so each result is cast to its field's type on assignment. A view
     * with one of these ids but another class fails here with ClassCastException.
     */
    public final ImageView slot1Image, slot2Image, slot3Image, slot4Image;
    public final Button slot1Remove, slot2Remove, slot3Remove, slot4Remove;

    /**
     * All lookups happen in the constructor. An id that is absent under root leaves its field null
     * rather than failing, and the problem only shows once that field is used.
     */
    public PhotoSlotsBinding(View root) {
        this.root = root;
        this.slot1Empty = root.findViewById(R.id.slot1Empty);
        this.slot1Filled = root.findViewById(R.id.slot1Filled);
        this.slot1Other = root.findViewById(R.id.slot1Other);
        this.slot2Empty = root.findViewById(R.id.slot2Empty);
        this.slot2Filled = root.findViewById(R.id.slot2Filled);
        this.slot2Other = root.findViewById(R.id.slot2Other);
        this.slot3Empty = root.findViewById(R.id.slot3Empty);
        this.slot3Filled = root.findViewById(R.id.slot3Filled);
        this.slot3Other = root.findViewById(R.id.slot3Other);
        this.slot4Empty = root.findViewById(R.id.slot4Empty);
        this.slot4Filled = root.findViewById(R.id.slot4Filled);
        this.slot4Other = root.findViewById(R.id.slot4Other);
        this.slot1Image = root.findViewById(R.id.slot1Image);
        this.slot2Image = root.findViewById(R.id.slot2Image);
        this.slot3Image = root.findViewById(R.id.slot3Image);
        this.slot4Image = root.findViewById(R.id.slot4Image);
        this.slot1Remove = root.findViewById(R.id.slot1Remove);
        this.slot2Remove = root.findViewById(R.id.slot2Remove);
        this.slot3Remove = root.findViewById(R.id.slot3Remove);
        this.slot4Remove = root.findViewById(R.id.slot4Remove);
    }
}
