/*
 * Records a path as a list of segments, together with the shadow drawing steps that follow its
 * outline. begin sets the start point and shadow heading and clears both lists. Each reset call
 * appends a straight segment from the last point and queues an edge shadow for it, preceded by a
 * corner arc shadow when the heading turns by at most 180 degrees. Segments are replayed into an
 * android Path through appendTo, and shadow steps paint onto a Canvas with colors and paints from
 * a ShadowRenderState.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import app.render.ShadowRenderState;

import java.util.ArrayList;

public final class SweepPathBuilder {
    public final ArrayList<PathSegment> segments = new ArrayList();
    public final ArrayList<ShadowOp> shadowOps = new ArrayList();
    /**
     * Heading of the shadow in degrees, updated by reset and by turnShadowTo when it adds an arc.
     */
    @Deprecated
    public float currentAngle;
    /**
     * Start plus sweep reduced modulo 360; for example, 270 plus 180 gives 90.
     */
    @Deprecated
    public float endAngle;
    @Deprecated
    public float lastX;
    @Deprecated
    public float lastY;
    @Deprecated
    public float radius;

    public SweepPathBuilder() {
        begin(0.0f, 270.0f, 0.0f);
    }

    public final void begin(float startY, float shadowStartAngle, float shadowSweepAngle) {
        this.radius = startY;
        this.lastX = 0.0f;
        this.lastY = startY;
        this.currentAngle = shadowStartAngle;
        this.endAngle = (shadowStartAngle + shadowSweepAngle) % 360.0f;
        this.segments.clear();
        this.shadowOps.clear();
    }

    // Adds a corner shadow arc at the last point, but only for turns of at most 180 degrees.
    public final void turnShadowTo(float angle) {
        float current = this.currentAngle;
        if (current == angle) {
            return;
        }
        // Turn from the current heading, kept below 360. From 270 to 0 it is (0 - 270 + 360) % 360
        // = 90, so an arc is added. From 0 to 270 it is 270, which is over 180, so nothing is
        // added and the heading stays put.
        float sweep = (angle - current + 360.0f) % 360.0f;
        if (sweep > 180.0f) {
            return;
        }
        float x = this.lastX;
        float y = this.lastY;
        // A zero-size arc at the last point; ArcShadowOp grows it by the shadow size, so the
        // corner shadow is a wedge of that radius.
        ArcSegment shadowArc = new ArcSegment(x, y, x, y);
        shadowArc.startAngle = this.currentAngle;
        shadowArc.sweepAngle = sweep;
        this.shadowOps.add(new ArcShadowOp(shadowArc));
        this.currentAngle = angle;
    }

    public final void reset(float x, float y) {
        LineSegment lineSegment = new LineSegment();
        lineSegment.x = x;
        lineSegment.y = y;
        this.segments.add(lineSegment);
        LineShadowOp lineShadowOp = new LineShadowOp(lineSegment, this.lastX, this.lastY);
        // The edge heading is the line angle plus 270. A first line from (0, 0) to (10, 0) gives
        // 270, equal to the start heading, so no arc is added. A first line to (10, 10) gives 315,
        // a 45-degree turn that adds a corner arc.
        float turnAngle = lineShadowOp.getAngle() + 270.0f;
        float nextAngle = lineShadowOp.getAngle() + 270.0f;
        turnShadowTo(turnAngle);
        // The corner arc goes in before this edge shadow, so shadows stay in path order.
        this.shadowOps.add(lineShadowOp);
        this.currentAngle = nextAngle;
        this.lastX = x;
        this.lastY = y;
    }

    public static final class ArcSegment extends PathSegment {
        public static final RectF TEMP_RECT = new RectF();
        @Deprecated
        public final float bottom;
        @Deprecated
        public final float left;
        @Deprecated
        public final float right;
        @Deprecated
        public float startAngle;
        @Deprecated
        public float sweepAngle;
        @Deprecated
        public final float top;

        public ArcSegment(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        @Override
        public final void appendTo(Matrix matrix, Path path) {
            Matrix inverse = this.tempMatrix;
            // The path is held in the matrix's space: it is mapped back with the inverse, the arc
            // is added in local coordinates, and then the matrix is applied again.
            matrix.invert(inverse);
            path.transform(inverse);
            RectF bounds = TEMP_RECT;
            bounds.set(this.left, this.top, this.right, this.bottom);
            path.arcTo(bounds, this.startAngle, this.sweepAngle, false);
            path.transform(matrix);
        }
    }

    public static final class ArcShadowOp extends ShadowOp {
        public final ArcSegment arc;

        public ArcShadowOp(ArcSegment arcSegment) {
            this.arc = arcSegment;
        }

        @Override
        public final void draw(Matrix matrix, ShadowRenderState shadowRenderState, int shadowSize, Canvas canvas) {
            ArcSegment arcSegment = this.arc;
            float startAngle = arcSegment.startAngle;
            float sweepAngle = arcSegment.sweepAngle;
            RectF bounds = new RectF(arcSegment.left, arcSegment.top, arcSegment.right, arcSegment.bottom);
            // A negative sweep reverses the color order and skips both the clip and the growing of
            // the bounds.
            boolean inverted = sweepAngle < 0.0f;
            Path path = shadowRenderState.arcClipPath;
            int[] colors = ShadowRenderState.cornerColors;
            if (inverted) {
                colors[0] = 0;
                colors[1] = shadowRenderState.endColor;
                colors[2] = shadowRenderState.middleColor;
                colors[3] = shadowRenderState.startColor;
            } else {
                path.rewind();
                // The clip is the arc's own wedge, built before the bounds grow, so DIFFERENCE
                // below keeps the shadow outside the shape.
                path.moveTo(bounds.centerX(), bounds.centerY());
                path.arcTo(bounds, startAngle, sweepAngle);
                path.close();
                float inset = (float) (-shadowSize);
                bounds.inset(inset, inset);
                colors[0] = 0;
                colors[1] = shadowRenderState.startColor;
                colors[2] = shadowRenderState.middleColor;
                colors[3] = shadowRenderState.endColor;
            }
            float gradientRadius = bounds.width() / 2.0f;
            // Where the gradient starts. For the zero-size corner from turnShadowTo with
            // shadowSize 8, the bounds are 16 wide, so the radius is 8, startRatio is 0 and the
            // middle stop is 0.5.
            float startRatio = 1.0f - (((float) shadowSize) / gradientRadius);
            float[] positions = ShadowRenderState.cornerPositions;
            positions[1] = startRatio;
            positions[2] = (1.0f - startRatio) / 2.0f + startRatio;
            Paint paint = shadowRenderState.cornerShadowPaint;
            paint.setShader(new RadialGradient(bounds.centerX(), bounds.centerY(), bounds.width() / 2.0f, colors, positions, Shader.TileMode.CLAMP));
            canvas.save();
            canvas.concat(matrix);
            if (!inverted) {
                canvas.clipPath(path, Region.Op.DIFFERENCE);
            }
            canvas.drawArc(bounds, startAngle, sweepAngle, true, paint);
            canvas.restore();
        }
    }

    public static final class LineSegment extends PathSegment {
        public float x;
        public float y;

        public LineSegment() {
        }

        @Override
        public final void appendTo(Matrix matrix, Path path) {
            Matrix inverse = this.tempMatrix;
            matrix.invert(inverse);
            path.transform(inverse);
            path.lineTo(this.x, this.y);
            path.transform(matrix);
        }
    }

    public static final class LineShadowOp extends ShadowOp {
        public final LineSegment line;
        public final float startX;
        public final float startY;

        public LineShadowOp(LineSegment lineSegment, float startX, float startY) {
            this.line = lineSegment;
            this.startX = startX;
            this.startY = startY;
        }

        @Override
        public final void draw(Matrix matrix, ShadowRenderState shadowRenderState, int shadowSize, Canvas canvas) {
            LineSegment lineSegment = this.line;
            float length = (float) Math.hypot(lineSegment.y - this.startY, lineSegment.x - this.startX);
            RectF bounds = new RectF(0.0f, 0.0f, length, 0.0f);
            Matrix transform = new Matrix(matrix);
            // Translating and then rotating by the line angle puts the local x axis along the
            // segment, starting at its first point.
            transform.preTranslate(this.startX, this.startY);
            transform.preRotate(getAngle());
            bounds.bottom += (float) shadowSize;
            // The rect becomes a band shadowSize tall just above the local x axis: with length 5
            // and shadowSize 4, it spans (0, -4) to (5, 0).
            bounds.offset(0.0f, -((float) shadowSize));
            int[] colors = ShadowRenderState.edgeColors;
            // Colors run end, middle, start from the band's outer edge down to the line.
            colors[0] = shadowRenderState.endColor;
            colors[1] = shadowRenderState.middleColor;
            colors[2] = shadowRenderState.startColor;
            Paint paint = shadowRenderState.edgeShadowPaint;
            float left = bounds.left;
            float top = bounds.top;
            paint.setShader(new LinearGradient(left, top, left, bounds.bottom, colors, ShadowRenderState.edgePositions, Shader.TileMode.CLAMP));
            canvas.save();
            canvas.concat(transform);
            canvas.drawRect(bounds, paint);
            canvas.restore();
        }

        public final float getAngle() {
            float y = this.line.y - this.startY;
            float x = this.line.x - this.startX;
            // atan of dy/dx covers only -90 to 90 degrees, so the direction sign is dropped: (-10,
            // 0) and (10, 0) both give 0, and (3, 4) gives about 53.13.
            return (float) Math.toDegrees(Math.atan((double) (y / x)));
        }
    }

    public static abstract class PathSegment {
        public final Matrix tempMatrix = new Matrix();

        public abstract void appendTo(Matrix matrix, Path path);
    }

    public static abstract class ShadowOp {
        public static final Matrix identityMatrix = new Matrix();

        public abstract void draw(Matrix matrix, ShadowRenderState shadowRenderState, int shadowSize, Canvas canvas);
    }
}
