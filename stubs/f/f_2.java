// Stand-in for AppCompat's AppCompatDelegateImpl internals that TaskHandler's window-insets branch
// reads (private in androidx.appcompat): q = action mode bar, X/Y = scratch rects, w = sub-decor,
// y = status guard view, f_4 = context, D = overlay action mode flag.
package f;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class f_2 {
    public View q;
    public Rect X;
    public Rect Y;
    public ViewGroup w;
    public View y;
    public Context f_4;
    public boolean D;
}
