package com.pellafen.polygondrawingutil;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * A utility for creating and drawing polygons with customizable side count, size, vertex rounding, and rotation angle.
 */
public class PolygonDrawingUtil {

    /**
     * Reused by drawPolygon, so each call overwrites the previous path.
     */
    @NonNull public final Path path;
    /**
     * Reused for each corner arc to avoid allocating a new rect.
     */
    @NonNull public final RectF cornerRect;

    public PolygonDrawingUtil() {
        this.path = new Path();
        this.cornerRect = new RectF();
    }

    // Converts degrees to radians.
    public static double toRadians(double degrees) {
        return (2 * Math.PI * degrees) / 360f;
    }

    // Appends a polygon with sharp corners.
    public final void appendSharpPolygon(@NonNull Path path, int sideCount, float centerX, float centerY, float radius) {
        for (int i = 0; i < sideCount; i++) {
            // Vertices run from angle 0, to the right of center. Since y grows downward, they go
            // clockwise on screen. For sideCount 4 the angles are 0, 90, 180 and 270.
            double angles = i * (360.0 / sideCount);
            float x = (float) (centerX + radius * Math.cos(toRadians(angles)));
            float y = (float) (centerY + radius * Math.sin(toRadians(angles)));

            if  (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }

        path.close();
    }

    // Appends a polygon whose corners are arcs of the given corner radius.
    public final void appendRoundedPolygon(
            Path path,
            int sideCount,
            float centerX,
            float centerY,
            float radius,
            float cornerRadius) {

        // For a hexagon this is 60 degrees, so arcAngle is 30. Each corner then sweeps 60 degrees,
        // which equals the exterior angle 360 / sideCount.
        final double halfInteriorAngle = 90.0 - 180.0 / sideCount;
        final float arcAngle = (float) (90.0 - halfInteriorAngle);

        // A circle tangent to both edges at a vertex lies on the bisector, cornerRadius /
        // sin(halfInteriorAngle) inside that vertex.
        final double cornerCircleCenterOffset = radius - (cornerRadius / Math.sin(toRadians(halfInteriorAngle)));

        for (int i = 0 ; i < sideCount ; i++) {
            final double angle = i * (360.0 / sideCount);
            final float x = (float) (centerX + cornerCircleCenterOffset * Math.cos(toRadians(angle)));
            final float y = (float) (centerY + cornerCircleCenterOffset * Math.sin(toRadians(angle)));

            cornerRect.set(x - cornerRadius, y - cornerRadius, x + cornerRadius, y + cornerRadius);

            // Each arc is centered on its vertex direction. arcTo joins it to the previous arc
            // with a straight edge.
            path.arcTo(cornerRect, (float) (angle - arcAngle), 2 * arcAngle);
        }

        path.close();
    }

    /**
     * Constructs a path for a polygon with the specified {@code sideCount}, center location ({@code centerX} and
     * {@code centerY}), circumradius ({@code radius}), vertex rounding ({@code cornerRadius}), and rotation angle
     * ({@code angleOffset}).
     *
     * The polygon becomes a circle of the apothem's radius when the apothem is less than {@code cornerRadius}.
     *
     * A {@code cornerRadius} of 0 provides a polygon whose sides will meet in sharp corners.
     *
     * Rotation angle, measured in degrees, is applied clockwise.
     *
     * @param path The {@link Path} to construct.
     * @param sideCount The number of sides in this polygon.
     * @param centerX The horizontal center position of the polygon.
     * @param centerY The vertical center position of the polygon.
     * @param radius The distance from the polygon's center to any of its corners, {@code radius > 0}.
     * @param cornerRadius The amount of rounding applied to each vertex of the polygon.
     * @param angleOffset The polygon's rotation, in degrees, applied clockwise.
     */
    public void constructPolygonPath(
            @NonNull Path path,
            @IntRange(from = 3) int sideCount,
            float centerX,
            float centerY,
            @FloatRange(from = 0f, fromInclusive = false) float radius,
            @FloatRange(from = 0f) float cornerRadius,
            float angleOffset) {

        // Clears any previous contents, since the path may be reused.
        path.reset();

        // For a square with radius 10, the apothem is about 7.07. A larger cornerRadius falls back
        // to a circle, which is returned without rotation.
        float apothem = (float) (radius * Math.cos(toRadians(180.0 / sideCount)));

        if (apothem < cornerRadius) {
            path.addCircle(centerX, centerY, apothem, Path.Direction.CW);
            return;
        }

        // Radii below 0.01 are treated as sharp corners.
        if (Math.abs(cornerRadius) < 0.01) {
            appendSharpPolygon(path, sideCount, centerX, centerY, radius);
        } else {
            appendRoundedPolygon(path, sideCount, centerX, centerY, radius, cornerRadius);
        }

        Matrix matrix = new Matrix();
        // Rotation is about the center after construction. Positive degrees turn clockwise on
        // screen.
        matrix.setRotate(angleOffset, centerX, centerY);
        path.transform(matrix);
    }

    /**
     * Draws a polygon with the specified {@code sideCount}, center location ({@code centerX} and {@code centerY}),
     * circumradius ({@code radius}), vertex rounding ({@code cornerRadius}), and rotation angle
     * ({@code angleOffset}) on the provided {@link Canvas}.
     *
     * The polygon becomes a circle of the apothem's radius when the apothem is less than {@code cornerRadius}.
     *
     * A {@code cornerRadius} of 0 provides a polygon whose sides will meet in sharp corners.
     *
     * Rotation angle, measured in degrees, is applied clockwise.
     *
     * @param canvas The {@link Canvas} on which this polygon will be drawn.
     * @param sideCount The number of sides in this polygon.
     * @param centerX The horizontal center position of the polygon.
     * @param centerY The vertical center position of the polygon.
     * @param radius The distance from the polygon's center to any of its corners, {@code radius > 0}.
     * @param cornerRadius The amount of rounding applied to each vertex of the polygon.
     * @param angleOffset The polygon's rotation, in degrees, applied clockwise.
     * @param paint The {@link Paint} to use when filling the polygon.
     */
    public void drawPolygon(
            @NonNull Canvas canvas,
            @IntRange(from = 3) int sideCount,
            float centerX,
            float centerY,
            @FloatRange(from = 0f, fromInclusive = false) float radius,
            @FloatRange(from = 0f) float cornerRadius,
            float angleOffset,
            @NonNull Paint paint) {

        constructPolygonPath(path, sideCount, centerX, centerY, radius, cornerRadius, angleOffset);
        canvas.drawPath(path, paint);
    }
}
