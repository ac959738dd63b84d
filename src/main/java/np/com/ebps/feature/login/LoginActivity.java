/*
 * Hosts the login screen. It loads the login holder layout and adds a LoginFragment tagged with
 * its simple class name, the same pattern MainActivity uses.
 */
package np.com.ebps.feature.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ui.login.LoginFragment;
import util.ViewUtils;

import np.com.ebps.R;

public final class LoginActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login_holder);
        ViewUtils.addFragment(this, new LoginFragment(), LoginFragment.class.getSimpleName());
    }
}
