/*
 * Holds the views of the activity_maps layout, inflated without a parent, with the toolbar include
 * wrapped by TaskHandler.bind.
 */
package binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.upload.TaskHandler;
import np.com.ebps.R;

/**
 * Views of the activity_maps layout. include is the toolbar holder from TaskHandler.bind, whose
 * target is the Toolbar.
 */
public final class MapsBinding {
    public final LinearLayout root;
    public final TaskHandler include;
    public final ImageView imageView;
    public final Button button;

    private MapsBinding(LinearLayout root) {
        this.root = root;
        // The other views are stored as found, so any of them is null if the layout lacks its id.
        this.include = TaskHandler.bind(root.findViewById(R.id.mapsToolbar));
        this.imageView = root.findViewById(R.id.imageView);
        this.button = root.findViewById(R.id.button);
    }

    public static MapsBinding inflate(LayoutInflater inflater) {
        return new MapsBinding((LinearLayout) inflater.inflate(R.layout.activity_maps, null, false));
    }
}
