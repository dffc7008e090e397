/*
 * An image view that tints itself from an XML tint mode and can act as a focus listener that
 * enlarges and highlights a view. applyAttributes reads the mode once at construction and sets a
 * matching color filter, with any failure sent to ErrorReporter.
 */
package siva.app.backuptopc.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ErrorReporter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Styleables;
import unnamed.ThemeColors;

public final class SImage extends AppCompatImageView implements View.OnFocusChangeListener {
    static {
        new Companion(null);
    }

    /**
     * Tint code from attribute index 1, default 0.
     */
    public int tintMode;

    public SImage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNull(context);
        applyAttributes(attributeSet);
    }

    public SImage(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNull(context);
        applyAttributes(attributeSet);
    }

    public final void applyAttributes(AttributeSet attrs) {
        try {
            if (attrs != null) {
                TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleables.SImage);
                Intrinsics.checkNotNullExpressionValue(typedArray,
                        "context.obtainStyledAttributes(attrs, R.styleable.SImage)");

                tintMode = typedArray.getInt(1, 0);

                typedArray.recycle();
            }

            // Mode 1 tints white and 2 black. Mode 3 uses the ThemeColors primary color and 4 its
            // secondary color. Mode 0 or any other value leaves the image untinted.
            switch (tintMode) {
                case 1:
                    setColorFilter(Color.WHITE);
                    break;
                case 2:
                    setColorFilter(Color.BLACK);
                    break;
                case 3:
                    setColorFilter(ThemeColors.Companion.primaryColor());
                    break;
                case 4:
                    setColorFilter(ThemeColors.Companion.secondaryColor());
                    break;
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * On gaining focus the view is scaled to 1.2 over 100 ms and gets the partly transparent ARGB
     * background #B3004D40. On losing focus it returns to scale 1.0 and color 0, which is fully
     * transparent.
     */
    @Override
    public void onFocusChange(View view, boolean z) {
        Intrinsics.checkNotNullParameter(view, "v");
        try {
            if (z) {
                view.animate().setDuration(100).scaleX(1.2f).scaleY(1.2f);
                view.setBackgroundColor(Color.parseColor("#B3004D40"));
            } else {
                view.animate().setDuration(100).scaleX(1.0f).scaleY(1.0f);
                view.setBackgroundColor(0);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * Holds no members; the static block creates one instance when the class loads.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
