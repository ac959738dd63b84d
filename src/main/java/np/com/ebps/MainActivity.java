/*
 * Hosts the application search screen. On creation it loads the holder layout and adds an
 * ApplicationSearchFragment, tagged with its simple class name. The toolbar's home item acts as
 * the back button.
 */
package np.com.ebps;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import app.clicks.ApplicationSearchFragment;
import util.ViewUtils;

public final class MainActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main_holder);
        ViewUtils.addFragment(this, new ApplicationSearchFragment(), ApplicationSearchFragment.class.getSimpleName());
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Home still reaches super after the back press, so the default handling is kept.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
