/*
 * Inflates the footprint screen and binds its toolbar, seven buttons and seven text views once.
 * The constructor is private, so inflate is the only way to get a binding.
 */
package L3;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.upload.TaskHandler;
import np.com.ebps.R;

/**
 * Views of the activity_building_footprint layout. taskHandler is the toolbar holder from
 * TaskHandler.bind, whose target is the Toolbar.
 */
public final class BuildingFootprintBinding {
    public final LinearLayout root;
    public final TaskHandler taskHandler;
    public final Button locateButton;
    public final Button backButton;
    public final Button clearButton;
    public final Button devButton;
    public final Button undoButton;
    public final Button resetButton;
    public final Button saveButton;
    public final TextView centroidText;
    public final TextView statusText;
    public final TextView plinthAreaText;
    public final TextView polygonAreaText;
    public final TextView areaDifferenceText;
    public final TextView areaThresholdText;
    public final TextView distanceThresholdText;

    private BuildingFootprintBinding(LinearLayout root) {
        this.root = root;
        // The toolbar view is wrapped by TaskHandler.bind rather than stored directly, so callers
        // reach the toolbar only through taskHandler.
        this.taskHandler = TaskHandler.bind(root.findViewById(R.id.footprintToolbar));
        this.locateButton = root.findViewById(R.id.locateButton);
        this.backButton = root.findViewById(R.id.backButton);
        this.clearButton = root.findViewById(R.id.clearButton);
        this.devButton = root.findViewById(R.id.devButton);
        this.undoButton = root.findViewById(R.id.undoButton);
        this.resetButton = root.findViewById(R.id.resetButton);
        this.saveButton = root.findViewById(R.id.saveButton);
        this.centroidText = root.findViewById(R.id.centroidText);
        this.statusText = root.findViewById(R.id.statusText);
        this.plinthAreaText = root.findViewById(R.id.plinthAreaText);
        this.polygonAreaText = root.findViewById(R.id.polygonAreaText);
        this.areaDifferenceText = root.findViewById(R.id.areaDifferenceText);
        this.areaThresholdText = root.findViewById(R.id.areaThresholdText);
        this.distanceThresholdText = root.findViewById(R.id.distanceThresholdText);
    }

    public static BuildingFootprintBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must put root on screen itself.
        // Layout params on the layout's root element are not applied without a parent. The cast
        // requires the layout's root to be a LinearLayout.
        return new BuildingFootprintBinding((LinearLayout) inflater.inflate(R.layout.activity_building_footprint, null, false));
    }
}
