/*
 * Looks up each view of the application search layout once from the given root and keeps it in a
 * final field, so callers reach the views without further lookups. inflate creates the root from
 * the layout and wraps it in one step.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import np.com.ebps.R;

/**
 * Views of the application search screen (fragment_application_search). inputField is the same
 * EditText as searchEdit.
 */
public final class FormViews {
    public final View root;
    public final TextView userNameText;
    public final TextView countText;
    public final View detailsHeader;
    public final View expandArrow;
    public final View detailsView;
    public final EditText searchEdit;
    public final View inputField;
    public final Spinner searchTypeSpinner;
    public final Spinner sortSpinner;
    public final View searchButton;
    public final View loadingView;
    public final TextView retryText;
    public final TextView emptyText;
    public final RecyclerView applicationList;

    /**
     * Each field holds whatever findViewById returns for its id under root. An id that is not in
     * the layout leaves that field null, and the problem only shows up when a caller uses the
     * field.
     */
    public FormViews(View root) {
        this.root = root;
        this.userNameText = root.findViewById(R.id.userNameText);
        this.countText = root.findViewById(R.id.countText);
        this.detailsHeader = root.findViewById(R.id.detailsHeader);
        this.expandArrow = root.findViewById(R.id.expandArrow);
        this.detailsView = root.findViewById(R.id.detailsView);
        this.searchEdit = root.findViewById(R.id.searchEdit);
        this.inputField = this.searchEdit;
        this.searchTypeSpinner = root.findViewById(R.id.searchTypeSpinner);
        this.sortSpinner = root.findViewById(R.id.sortSpinner);
        this.searchButton = root.findViewById(R.id.searchButton);
        this.loadingView = root.findViewById(R.id.loadingView);
        this.retryText = root.findViewById(R.id.retryText);
        this.emptyText = root.findViewById(R.id.emptyText);
        this.applicationList = root.findViewById(R.id.applicationList);
    }

    /**
     * attachToParent goes straight to LayoutInflater.inflate. With false, the layout gets parent's
     * layout params but is not added, which is what a fragment's onCreateView needs. With true and
     * a parent, the returned root is the parent, so the lookups search from it.
     */
    public static FormViews inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FormViews(inflater.inflate(R.layout.fragment_application_search, parent, attachToParent));
    }
}
