// Stand-in for AndroidX Fragment's DefaultSpecialEffectsController internals as this copy names them
// (internal in fragment 1.8.x): b_2 = a special-effects info whose a() marks its effect complete,
// a_2 = the animation info.
package androidx.fragment.app;

import android.view.ViewGroup;

public class g_2 extends P_2 {
    public g_2(ViewGroup container) {
        super(container);
    }

    public static class b_2 {
        public final P_2.b_2 operation;
        public boolean completed;

        public b_2(P_2.b_2 operation) {
            this.operation = operation;
        }

        public void a() {
            completed = true;
        }
    }

    public static class a_2 extends b_2 {
        public a_2(P_2.b_2 operation) {
            super(operation);
        }
    }
}
