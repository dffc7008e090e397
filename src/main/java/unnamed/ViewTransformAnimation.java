/*
 * Emulates per-view rotation, scale, translation, pivot and alpha through a zero-length,
 * fill-after Animation attached to the view, so the transform is applied on every draw. Each
 * transform setter records the view's old rectangle with captureOldBounds, changes the field, then
 * calls invalidateBounds to repaint the union of the old and new areas in the parent. applyMatrix
 * builds the matrix used both for drawing and for computing those rectangles. Wrappers are cached
 * per view in a weak map and hold the view weakly, so once the view is collected, most calls do
 * nothing or return 0.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ViewTransformAnimation extends Animation {
    /**
     * Set from the platform SDK string; levels below 11 count as pre-Honeycomb.
     */
    public static final boolean isPreHoneycomb;
    /**
     * Weak keys let a view's entry be dropped once nothing else refers to the view; the wrapper
     * holds the view only weakly, so it does not keep the key alive.
     */
    public static final WeakHashMap<View, ViewTransformAnimation> wrappers;
    /**
     * False until a pivot setter runs. Until then, both pivot coordinates are taken from the
     * view's centre and recomputed from its current size.
     */
    public boolean hasPivot;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float translationX;
    public float translationY;
    public float pivotX;
    public float pivotY;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float alpha = 1.0f;
    /**
     * Reused for every 3D rotation; applyMatrix saves and restores it around each use, so no
     * rotation carries over.
     */
    public final Camera camera = new Camera();
    /**
     * Scratch rectangle for the area after a change, in parent coordinates.
     */
    public final RectF newBounds = new RectF();
    /**
     * Scratch rectangle for the area before a change; captureOldBounds fills it and
     * invalidateBounds reads it.
     */
    public final RectF oldBounds = new RectF();
    /**
     * Scratch matrix for computeBounds, reset before each use.
     */
    public final Matrix matrix = new Matrix();
    public final WeakReference<View> view;

    static {
        int sdkInt = Integer.valueOf(Build.VERSION.SDK).intValue();
        isPreHoneycomb = sdkInt < 11;
        WeakHashMap<View, ViewTransformAnimation> weakHashMap = new WeakHashMap<>();
        wrappers = weakHashMap;
    }

    public ViewTransformAnimation(View view) {
        // Zero duration plus fill-after keeps the animation at its end state indefinitely, so
        // applyTransformation goes on being applied at each draw.
        setDuration(0L);
        setFillAfter(true);
        // Attaching itself replaces any animation the view already had.
        view.setAnimation(this);
        this.view = new WeakReference<>(view);
    }

    // Reuses the animation bound to the view, or attaches a new one if the view no longer carries it
    public static ViewTransformAnimation getOrCreate(View view) {
        ViewTransformAnimation animation = wrappers.get(view);
        // Comparison is by identity with view.getAnimation. A wrapper whose animation was cleared
        // or replaced is discarded, and its stored values are not carried over to the new one.
        if (animation == null || animation != view.getAnimation()) {
            animation = new ViewTransformAnimation(view);
            wrappers.put(view, animation);
        }
        return animation;
    }

    /**
     * Composes into the given matrix without resetting it. A rotation overwrites the matrix
     * through camera.getMatrix, while scale and translation are post-multiplied onto whatever it
     * holds; computeBounds resets its matrix first for this reason.
     */
    public final void applyMatrix(Matrix matrix, View view) {
        float pivotX;
        float pivotY;
        boolean hasPivot = this.hasPivot;
        float width = view.getWidth();
        float height = view.getHeight();
        float rotationX = this.rotationX;
        float rotationY = this.rotationY;
        float rotationZ = this.rotationZ;
        // Without an explicit pivot, a 200x100 view uses (100, 50).
        if (hasPivot) {
            pivotX = this.pivotX;
        } else {
            pivotX = 0.5f * width;
        }
        if (hasPivot) {
            pivotY = this.pivotY;
        } else {
            pivotY = height * 0.5f;
        }
        // When all three angles are zero, the rotation step is skipped and the matrix is left
        // untouched.
        if (!(rotationX == 0.0f && rotationY == 0.0f && rotationZ == 0.0f)) {
            Camera camera = this.camera;
            camera.save();
            camera.rotateX(rotationX);
            camera.rotateY(rotationY);
            // Z is negated before it reaches the camera, which reverses the camera's direction for
            // that axis only.
            camera.rotateZ(-rotationZ);
            camera.getMatrix(matrix);
            camera.restore();
            // The camera rotates about the origin, so shifting by minus the pivot before and plus
            // the pivot after makes the rotation turn about the pivot.
            matrix.preTranslate(-pivotX, -pivotY);
            matrix.postTranslate(pivotX, pivotY);
        }
        float scaleX = this.scaleX;
        float scaleY = this.scaleY;
        if (!(scaleX == 1.0f && scaleY == 1.0f)) {
            matrix.postScale(scaleX, scaleY);
            // Scaling is about the origin, so this shift puts the pivot back in place. For
            // example, with width 200, pivotX 100 and scaleX 2, the shift is -(100/200)*(400-200)
            // = -100: x=100 scales to 200 and moves back to 100.
            matrix.postTranslate((-(pivotX / width)) * ((scaleX * width) - width), (-(pivotY / height)) * ((scaleY * height) - height));
        }
        // Translation comes last, so it is not changed by rotation or scale.
        matrix.postTranslate(this.translationX, this.translationY);
    }

    public final void computeBounds(RectF rectF, View view) {
        // Starts from the view's own size at the origin, maps it through the current transform,
        // then shifts it by the view's left and top to get parent coordinates.
        rectF.set(0.0f, 0.0f, view.getWidth(), view.getHeight());
        Matrix matrix = this.matrix;
        matrix.reset();
        applyMatrix(matrix, view);
        this.matrix.mapRect(rectF);
        rectF.offset(view.getLeft(), view.getTop());
        // Mirroring transforms can flip the rect, so normalize it
        float right = rectF.right;
        float left = rectF.left;
        if (right < left) {
            rectF.right = left;
            rectF.left = right;
        }
        float bottom = rectF.bottom;
        float top = rectF.top;
        if (bottom < top) {
            rectF.top = bottom;
            rectF.bottom = top;
        }
    }

    public final void invalidateBounds() {
        View view = this.view.get();
        // A view without a parent has nothing to repaint into, so the call does nothing.
        if (view != null && view.getParent() != null) {
            RectF bounds = this.newBounds;
            computeBounds(bounds, view);
            // The union also covers the area the view is leaving. Floor and ceil then widen the
            // float rectangle outward to whole pixels.
            bounds.union(this.oldBounds);
            ((View) view.getParent()).invalidate((int) Math.floor(bounds.left), (int) Math.floor(bounds.top), (int) Math.ceil(bounds.right), (int) Math.ceil(bounds.bottom));
        }
    }

    public final void captureOldBounds() {
        View view = this.view.get();
        if (view != null) {
            // Must run before a field changes, so oldBounds reflects the previous transform.
            computeBounds(this.oldBounds, view);
        }
    }

    @Override // android.view.animation.Animation
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        View view = this.view.get();
        if (view != null) {
            // Alpha travels through the Transformation and does not change bounds, which is why
            // setAlpha only invalidates the view.
            transformation.setAlpha(this.alpha);
            applyMatrix(transformation.getMatrix(), view);
        }
    }

    public float getAlpha() {
        return this.alpha;
    }

    public float getPivotX() {
        return this.pivotX;
    }

    public float getPivotY() {
        return this.pivotY;
    }

    public float getRotationZ() {
        return this.rotationZ;
    }

    public float getRotationX() {
        return this.rotationX;
    }

    public float getRotationY() {
        return this.rotationY;
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public float getScaleY() {
        return this.scaleY;
    }

    public int getScrollX() {
        // Returns 0 once the view has been collected.
        View view = this.view.get();
        if (view == null) {
            return 0;
        }
        return view.getScrollX();
    }

    public int getScrollY() {
        View view = this.view.get();
        if (view == null) {
            return 0;
        }
        return view.getScrollY();
    }

    public float getTranslationX() {
        return this.translationX;
    }

    public float getTranslationY() {
        return this.translationY;
    }

    public float getX() {
        View view = this.view.get();
        if (view == null) {
            return 0.0f;
        }
        // Layout left plus translation; for example, left 40 and translationX 10 give 50.
        return view.getLeft() + this.translationX;
    }

    public float getY() {
        View view = this.view.get();
        if (view == null) {
            return 0.0f;
        }
        return view.getTop() + this.translationY;
    }

    public void setAlpha(float value) {
        // Alpha does not move the view, so only the view itself is invalidated and no bounds work
        // is done.
        if (this.alpha != value) {
            this.alpha = value;
            View view = this.view.get();
            if (view != null) {
                view.invalidate();
            }
        }
    }

    public void setPivotX(float value) {
        // The first call runs even when the value equals the stored default of 0, because it
        // switches from the centre pivot to an explicit one. From then on, pivotY also uses its
        // stored value, which is 0 unless it has been set.
        if (!this.hasPivot || this.pivotX != value) {
            captureOldBounds();
            this.hasPivot = true;
            this.pivotX = value;
            invalidateBounds();
        }
    }

    public void setPivotY(float value) {
        if (!this.hasPivot || this.pivotY != value) {
            captureOldBounds();
            this.hasPivot = true;
            this.pivotY = value;
            invalidateBounds();
        }
    }

    public void setRotationZ(float value) {
        if (this.rotationZ != value) {
            // Each transform setter keeps this order: bounds are captured before the change and
            // recomputed after it, so the repainted area covers both positions.
            captureOldBounds();
            this.rotationZ = value;
            invalidateBounds();
        }
    }

    public void setRotationX(float value) {
        if (this.rotationX != value) {
            captureOldBounds();
            this.rotationX = value;
            invalidateBounds();
        }
    }

    public void setRotationY(float value) {
        if (this.rotationY != value) {
            captureOldBounds();
            this.rotationY = value;
            invalidateBounds();
        }
    }

    public void setScaleX(float value) {
        if (this.scaleX != value) {
            captureOldBounds();
            this.scaleX = value;
            invalidateBounds();
        }
    }

    public void setScaleY(float value) {
        if (this.scaleY != value) {
            captureOldBounds();
            this.scaleY = value;
            invalidateBounds();
        }
    }

    public void setScrollX(int value) {
        View view = this.view.get();
        if (view != null) {
            // Scroll is not part of the transform, so it goes straight to the view and needs no
            // bounds invalidation.
            view.scrollTo(value, view.getScrollY());
        }
    }

    public void setScrollY(int value) {
        View view = this.view.get();
        if (view != null) {
            view.scrollTo(view.getScrollX(), value);
        }
    }

    public void setTranslationX(float value) {
        if (this.translationX != value) {
            captureOldBounds();
            this.translationX = value;
            invalidateBounds();
        }
    }

    public void setTranslationY(float value) {
        if (this.translationY != value) {
            captureOldBounds();
            this.translationY = value;
            invalidateBounds();
        }
    }

    public void setX(float value) {
        View view = this.view.get();
        if (view != null) {
            // Converts an absolute x into a translation from the layout left; for example,
            // setX(50) with left 40 sets translationX to 10.
            setTranslationX(value - view.getLeft());
        }
    }

    public void setY(float value) {
        View view = this.view.get();
        if (view != null) {
            // Same conversion as setX, measured from the view's top.
            setTranslationY(value - view.getTop());
        }
    }
}
