// Stand-in for play-services-basement's androidx-Fragment host of LifecycleCallbacks (internal, not
// public): its lifecycle state (0 none .. 5 destroyed) and saved state, read by ServiceTask type 0.
package app.task;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class SupportLifecycleFragment extends Fragment {
    public int state;
    public Bundle savedState;
}
