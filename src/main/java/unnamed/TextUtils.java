/*
 * Geometry and text helpers for eazegraph charts. layoutLabels places legend labels left to right
 * without overlap. The other methods convert dp to pixels, test points, measure text, read entries
 * from a Matrix value array, format numbers and interpolate points.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;

import java.util.List;
import org.eazegraph.lib.models.BaseModel;
import org.eazegraph.lib.models.Point2D;

public class TextUtils {


    /**
     * Greedy pass in which minX tracks the right edge of the last shown label. Hidden labels do
     * not advance it, and the caller's minX is left unchanged.
     */
    public static void layoutLabels(List<? extends BaseModel>   labels, float minX, float maxX, Paint paint) {
        float paddingHorizontal = dpToPx(10);

        for (BaseModel label : labels) {
            if (label.isIgnore()) {
                continue;
            }

            Rect bounds = new Rect();
            RectF position = label.getLegendBounds();
            paint.getTextBounds(label.getLegendLabel(), 0, label.getLegendLabel().length(), bounds);
            label.setTextBounds(bounds);

            // bounds.width() / 2 is integer division, so a width of 41 gives 20.
            float position2 = position.centerX() - bounds.width() / 2;

            // Example at density 2, where padding is 20: centre 100 and width 40 give a start of
            // 80. With maxX 110, 80 + 40 exceeds 90, so the label is hidden.
            if (position2 + bounds.width() > maxX - paddingHorizontal) {
                label.setShowLabel(false);
                continue;
            }

            if (position2 - paddingHorizontal < minX) {
                // Example: with minX 70 and padding 20, the start moves to 90. The label is kept
                // only if 90 is below the legend bounds' left edge, and minX then becomes 90 plus
                // the label width.
                float shifted = minX + paddingHorizontal;

                if (!(shifted < position.left)) {
                    label.setShowLabel(false);
                    continue;
                }

                label.setLegendLabelPosition((int) shifted);
                label.setShowLabel(true);

                minX = shifted + bounds.width();
                continue;
            }

            label.setShowLabel(true);
            label.setLegendLabelPosition((int) position2);
            minX = position.centerX() + bounds.width() / 2;
        }
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static boolean isInside(RectF bounds, float posX, float posY) {
        return (posX > bounds.left
                && posX < bounds.right
                && posY > bounds.top
                && posY < bounds.bottom);
    }


    public static float measureTextHeight(Paint paint, String label) {
        Rect bounds = new Rect();
        // A null label is measured with a fixed ten-character sample that has capitals, ascenders
        // and descenders.
        paint.getTextBounds(label == null ? "MgHITasger" : label, 0, label == null ? 10 : label.length(), bounds);
        return (float) bounds.height();
    }

    public static float signedMagnitude(float x, float y, float prevX, float prevY) {
        // Length of (x, y) signed by prevX·y − prevY·x. Example: prev (1,0) with (0,2) gives 2,
        // with (0,−2) gives −2, and parallel vectors give 0.
        return (float) Math.sqrt(x * x + y * y) * Math.signum(-1 * prevY * x + prevX * y);
    }


    public static float getMatrixScaleX(float[] matrixValues) {
        return matrixValues[Matrix.MSCALE_X];
    }

    public static String formatValue(float value, boolean multipleValues) {
        String labelText;

        if (multipleValues) {
            labelText = value + "";

        } else {
            // Truncates toward zero, so 3.9 gives "3" and −3.9 gives "-3"; the other branch keeps
            // text such as "3.5".
            labelText = (int) value + "";
        }

        return labelText;
    }

    public static float getMatrixScaleY(float[] matrixValues) {
        return matrixValues[Matrix.MSCALE_Y];
    }

    public static float getMatrixTransX(float[] matrixValues) {
        return matrixValues[Matrix.MTRANS_X];
    }

    public static float getMatrixTransY(float[] matrixValues) {
        return matrixValues[Matrix.MTRANS_Y];
    }

    @SuppressLint("NewApi")
    public static void useSoftwareLayer(View view) {
        if (!view.isInEditMode() && Build.VERSION.SDK_INT >= 11) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }


    // Interpolate between two points at given ratio
    public static void interpolate(Point2D a, Point2D b, Point2D dest, float fraction) {
        float diffX = b.getX() - a.getX();
        float diffY = b.getY() - a.getY();

        dest.setX(a.getX() + diffX * fraction);
        dest.setY(a.getY() + diffY * fraction);
    }
}
