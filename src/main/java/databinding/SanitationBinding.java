/*
 * Holds the views of the activity_sanitation layout. inflate creates the layout without a parent,
 * and the constructor finds each child by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import np.com.ebps.R;

/**
 * Views of the activity_sanitation layout.
 */
public final class SanitationBinding {
    public final LinearLayout root;
    public final ProgressBar progressBar;
    public final TextView applicantNameText;
    public final TextView applicationNoText;
    public final TextView inspectionText;
    public final CardView infoCard;
    public final LinearLayout infoContainer;
    public final RecyclerView resultList;
    public final LinearLayout photoContainer;
    public final Button addPhotoButton;
    public final Button submitButton;

    /**
     * The lookups are not checked, so a field is null when the layout lacks its id, and the
     * failure only shows where that field is later used.
     */
    public SanitationBinding(LinearLayout root) {
        this.root = root;
        this.progressBar = root.findViewById(R.id.progressBar);
        this.applicantNameText = root.findViewById(R.id.applicantNameText);
        this.applicationNoText = root.findViewById(R.id.applicationNoText);
        this.inspectionText = root.findViewById(R.id.inspectionText);
        this.infoCard = root.findViewById(R.id.infoCard);
        this.infoContainer = root.findViewById(R.id.infoContainer);
        this.resultList = root.findViewById(R.id.resultList);
        this.photoContainer = root.findViewById(R.id.photoContainer);
        this.addPhotoButton = root.findViewById(R.id.addPhotoButton);
        this.submitButton = root.findViewById(R.id.submitButton);
    }

    public static SanitationBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root tag's layout params are dropped. setContentView(View) later
        // sizes the root to fill the window.
        View view = inflater.inflate(R.layout.activity_sanitation, null, false);
        return new SanitationBinding((LinearLayout) view);
    }
}
