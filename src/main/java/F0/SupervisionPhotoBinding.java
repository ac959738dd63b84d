/*
 * Binds the views of one supervision page and reaches its four photo slots through a nested
 * PhotoSlotsBinding built on the formViews container. inflate creates the layout and the binding
 * in one step.
 */
package F0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import np.com.ebps.R;

/**
 * Views of one supervision page (fragment_supervision_photo).
 */
public final class SupervisionPhotoBinding {
    public final View root;
    public final RecyclerView inspectionItems;
    public final PhotoSlotsBinding formViews;
    public final Button footprintButton;
    public final Button locationButton;
    public final Button backButton;
    public final Button previousButton;
    public final Button nextButton;
    public final Button submitButton;

    public SupervisionPhotoBinding(View root) {
        this.root = root;
        this.inspectionItems = root.findViewById(R.id.inspectionItems);
        // The slot views are searched for inside the formViews container only, not across the
        // whole page.
        this.formViews = new PhotoSlotsBinding(root.findViewById(R.id.formViews));
        this.footprintButton = root.findViewById(R.id.footprintButton);
        this.locationButton = root.findViewById(R.id.locationButton);
        this.backButton = root.findViewById(R.id.backButton);
        this.previousButton = root.findViewById(R.id.previousButton);
        this.nextButton = root.findViewById(R.id.nextButton);
        this.submitButton = root.findViewById(R.id.submitButton);
    }

    /**
     * attachToParent goes straight to the inflater. When it is true, inflate returns parent
     * instead of the page, so root becomes the parent; the lookups still find the page's views
     * beneath it.
     */
    public static SupervisionPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SupervisionPhotoBinding(inflater.inflate(R.layout.fragment_supervision_photo, parent, attachToParent));
    }
}
