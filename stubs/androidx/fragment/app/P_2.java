// Stand-in for AndroidX Fragment's SpecialEffectsController internals as this copy names them
// (fragment 1.8.x keeps them internal): a = the container, b_2 = one pending operation, whose a()
// cancels it.
package androidx.fragment.app;

import android.view.ViewGroup;

public abstract class P_2 {
    public final ViewGroup a;

    public P_2(ViewGroup container) {
        this.a = container;
    }

    public static class b_2 {
        public boolean canceled;

        public void a() {
            canceled = true;
        }
    }
}
