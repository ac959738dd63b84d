/*
 * Binds the views of the fragment_login layout with checked lookups. inflate creates the layout,
 * adds it to the parent if asked, then finds each required child in turn, and builds the binding
 * only when all of them are present. The toolbar include is wrapped through TaskHandler.bind
 * before the remaining views are looked up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import app.upload.TaskHandler;
import np.com.ebps.R;
import util.ViewUtils;

/**
 * Views of the fragment_login layout. toolbar is the toolbar include's holder from
 * TaskHandler.bind, whose target is the Toolbar.
 */
public final class LoginBinding {
    public final LinearLayout root;
    public final TaskHandler toolbar;
    public final TextView versionText;
    public final TextInputLayout usernameLayout;
    public final EditText usernameInput;
    public final TextInputLayout passwordLayout;
    public final EditText passwordInput;
    public final Button loginButton;
    public final TextView errorView;

    /**
     * Takes views that are already found. inflate is the path that checks they exist.
     */
    public LoginBinding(LinearLayout root, TaskHandler toolbar, TextView versionText, TextInputLayout usernameLayout, EditText usernameInput, TextInputLayout passwordLayout, EditText passwordInput, Button loginButton, TextView errorView) {
        this.root = root;
        this.toolbar = toolbar;
        this.versionText = versionText;
        this.usernameLayout = usernameLayout;
        this.usernameInput = usernameInput;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
        this.loginButton = loginButton;
        this.errorView = errorView;
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false and added by hand afterwards. This way
        // root is always the layout's own LinearLayout, never the parent, which the final cast
        // relies on. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is updated before each lookup. When a lookup returns null, the nested checks fall
        // through with id still naming the view that is missing.
        int id = R.id.toolbar;
        View toolbar = ViewUtils.findChildViewById(root, id);
        if (toolbar != null) {
            TaskHandler toolbarHolder = TaskHandler.bind(toolbar);
            id = R.id.versionText;
            TextView versionText = ViewUtils.findChildViewById(root, id);
            if (versionText != null) {
                id = R.id.usernameLayout;
                TextInputLayout usernameLayout = ViewUtils.findChildViewById(root, id);
                if (usernameLayout != null) {
                    id = R.id.usernameInput;
                    EditText usernameInput = ViewUtils.findChildViewById(root, id);
                    if (usernameInput != null) {
                        id = R.id.passwordLayout;
                        TextInputLayout passwordLayout = ViewUtils.findChildViewById(root, id);
                        if (passwordLayout != null) {
                            id = R.id.passwordInput;
                            EditText passwordInput = ViewUtils.findChildViewById(root, id);
                            if (passwordInput != null) {
                                id = R.id.loginButton;
                                Button loginButton = ViewUtils.findChildViewById(root, id);
                                if (loginButton != null) {
                                    id = R.id.errorView;
                                    TextView errorView = ViewUtils.findChildViewById(root, id);
                                    if (errorView != null) {
                                        return new LoginBinding((LinearLayout) root, toolbarHolder, versionText, usernameLayout, usernameInput, passwordLayout, passwordInput, loginButton, errorView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. For example, if loginButton is absent, id
        // still holds R.id.loginButton and the message ends with that view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
