/*
 * Handles clicks for three kinds of owner, chosen by kind. Kind 0 toggles the details panel of an
 * ApplicationSearchFragment and rotates its arrow, kind 1 clears the map through the
 * MapsActivity's controller, and any other value dismisses the target as a Dialog. The target is
 * stored as a context-menu listener and cast per kind, so each kind must be paired with the
 * matching target type or the cast throws ClassCastException.
 */
package app.clicks;

import android.app.Dialog;
import android.view.View;
import android.view.ViewPropertyAnimator;

import app.binding.FormViews;
import np.com.ebps.feature.googleMap.MapController;
import np.com.ebps.feature.googleMap.MapsActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick, and values other than 0 and 1 fall through to the Dialog
     * dismissal.
     */
    public final int kind;
    public final View.OnCreateContextMenuListener target;

    public ActionClickListener(View.OnCreateContextMenuListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                ApplicationSearchFragment applicationSearchFragment = (ApplicationSearchFragment) this.target;
                FormViews formViews = applicationSearchFragment.binding;
                View linearLayout;
                if (formViews != null && (linearLayout = formViews.detailsView) != null) {
                    // Toggle the details section and turn the arrow to match
                    boolean visible = linearLayout.getVisibility() != View.VISIBLE;
                    // visible holds the new state: a panel that is shown now becomes GONE, while
                    // an INVISIBLE or GONE panel becomes VISIBLE.
                    int visibility = visible ? View.VISIBLE : View.GONE;
                    linearLayout.setVisibility(visibility);
                    FormViews binding = applicationSearchFragment.binding;
                    View imageView;
                    ViewPropertyAnimator viewPropertyAnimator;
                    ViewPropertyAnimator rotation;
                    ViewPropertyAnimator duration;
                    // The arrow turns to 180 degrees when the panel opens and back to 0 when it
                    // closes, over 200 ms; binding is read again, and any null link in the chain
                    // skips the animation without error.
                    if (binding != null && (imageView = binding.expandArrow) != null && (viewPropertyAnimator = imageView.animate()) != null && (rotation = viewPropertyAnimator.rotation(visible ? 180.0f : 0.0f)) != null && (duration = rotation.setDuration(200L)) != null) {
                        duration.start();
                    }
                }
                return;
            }
            case 1: {
                MapController mapController = ((MapsActivity) this.target).mapController;
                // With no controller there is nothing to clear.
                if (mapController == null) return;
                mapController.clear();
                return;
            }
        }
        ((Dialog) this.target).dismiss();
    }
}
