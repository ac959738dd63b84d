/*
 * Builds two straight edges with SweepPathBuilder and checks the recorded segments and shadow
 * operations. It then replays the segments into a real Path through a translating Matrix and
 * measures the bounds. Native graphics mode makes computeBounds work on real path geometry,
 * including for a separate arc segment.
 */
package app.shadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SweepPathBuilderTest {
    @Test
    public void lineSegmentsAndTheCornerArcAreRecordedIntoAPath() {
        SweepPathBuilder builder = new SweepPathBuilder();
        // From the start point to (10, 0), then down to (10, 10): a right-angle turn between the
        // two edges.
        builder.reset(10f, 0f);
        builder.reset(10f, 10f);

        // Two edges and, between them, one quarter-turn corner arc starting at 270 degrees.
        assertEquals(2, builder.segments.size());
        // Edge, corner arc, edge, so the arc sits at index 1.
        assertEquals(3, builder.shadowOps.size());
        SweepPathBuilder.ArcShadowOp corner = (SweepPathBuilder.ArcShadowOp) builder.shadowOps.get(1);
        assertEquals(270f, corner.arc.startAngle, 0f);
        assertEquals(90f, corner.arc.sweepAngle, 0f);

        Path path = new Path();
        Matrix shift = new Matrix();
        shift.setTranslate(5f, 0f);
        for (SweepPathBuilder.PathSegment segment : builder.segments) {
            segment.appendTo(shift, path);
        }
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // Unshifted, the path spans (0,0) to (10,10); the 5-unit x translation moves it to x
        // 5..15, showing that appendTo applies the matrix to each point.
        assertEquals(new RectF(5f, 0f, 15f, 10f), bounds);

        // An arc in the 0..20 oval sweeping from 0 to 90 degrees runs from the right point (20,10)
        // to the bottom point (10,20), so its bounds lie within 10..20 on both axes.
        SweepPathBuilder.ArcSegment arc = new SweepPathBuilder.ArcSegment(0f, 0f, 20f, 20f);
        arc.startAngle = 0f;
        arc.sweepAngle = 90f;
        Path arcPath = new Path();
        arc.appendTo(new Matrix(), arcPath);
        arcPath.computeBounds(bounds, true);
        assertEquals(20f, bounds.right, 0.01f);
        assertEquals(20f, bounds.bottom, 0.01f);
        assertTrue(bounds.left >= 9.99f && bounds.top >= 9.99f);
    }
}
