/*
 * Reacts to edits of the search input after each change. An empty field makes the session's view
 * show the stored application summary again, and any text clears the field's error marker. The
 * other two TextWatcher methods do nothing.
 */
package app.clicks;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.binding.FormViews;

import java.lang.ref.Reference;

public final class ErrorClearingWatcher implements TextWatcher {
    public final ApplicationSearchFragment owner;

    public ErrorClearingWatcher(ApplicationSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        final ApplicationSearchFragment fragment = owner;

        // A null Editable is treated the same as an empty one.
        if (s == null || s.length() == 0) {
            ApplicationSession session = fragment.session;
            Reference viewRef = session.viewRef;
            // The view is held through a Reference and may already be gone, in which case nothing
            // is shown.
            ApplicationView view = viewRef != null ? (ApplicationView) viewRef.get() : null;
            if (view != null) {
                view.showApplicationSummary(session.application);
            }
        } else {
            FormViews binding = fragment.binding;
            if (binding != null) {
                EditText editText = (EditText) binding.inputField;
                if (editText != null) {
                    // Passing null removes the error icon and message from the field.
                    editText.setError(null);
                }
            }
        }
    }
}
