// Stand-in for the drawing state of Material's com.google.android.material.shadow.ShadowRenderer
// (its paints, colours, gradient stops and arc clip path are private there), as used by
// app.shadow.SweepPathBuilder's shadow ops.
package app.render;

import android.graphics.Paint;
import android.graphics.Path;

public class ShadowRenderState {
    public static final int[] cornerColors = new int[4];
    public static final float[] cornerPositions = {0.0f, 0.0f, 0.5f, 1.0f};
    public static final int[] edgeColors = new int[3];
    public static final float[] edgePositions = {0.0f, 0.5f, 1.0f};

    public int startColor = 0x44000000;
    public int middleColor = 0x14000000;
    public int endColor = 0;
    public final Paint cornerShadowPaint = new Paint(Paint.DITHER_FLAG);
    public final Paint edgeShadowPaint = new Paint(cornerShadowPaint);
    public final Path arcClipPath = new Path();
}
