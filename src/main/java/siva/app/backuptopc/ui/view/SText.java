/*
 * A text view that, unless a color resource attribute is given, colors its text from ThemeColors
 * according to a text mode attribute; getTextString returns the trimmed text.
 */
package siva.app.backuptopc.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.StringTable;
import kotlin.text.StringsKt;
import unnamed.Styleables;
import unnamed.ThemeColors;

public final class SText extends AppCompatTextView {
    static {
        new Companion(null);
    }

    /**
     * Mode code from attribute index 2, default 0; only 2 selects the secondary color.
     */
    public int textMode;
    /**
     * Resource id of the color attribute, or 0 when absent.
     */
    public int colorAttrRes;

    public SText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, StringTable.decodeString(-166833313942199L));
        applyAttributes(attributeSet);
    }

    public SText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, StringTable.decodeString(-166592795773623L));
        applyAttributes(attributeSet);
    }

    public final void applyAttributes(AttributeSet attrs) {
        try {
            if (attrs != null) {
                TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleables.SText);
                Intrinsics.checkNotNullExpressionValue(typedArray, StringTable.decodeString(-166627155511991L));

                textMode = typedArray.getInt(2, 0);

                colorAttrRes = attrs.getAttributeResourceValue(StringTable.decodeString(
                        -166863378713271L), StringTable.decodeString(-166266378259127L), 0);


                typedArray.recycle();
            }

            // theme colors apply only when no color resource was given
            if (colorAttrRes == 0) {
                // Mode 2 uses the secondary color; 0, 1 or any other mode uses the primary color.
                if (textMode == 2) {
                    setTextColor(ThemeColors.Companion.secondaryColor());
                } else {
                    setTextColor(ThemeColors.Companion.primaryColor());
                }
            }

        } catch (Exception e) {
            // Failures here are printed to the error stream rather than sent to ErrorReporter as
            // in the other views.
            e.printStackTrace();
        }
    }

    /**
     * Trims leading and trailing whitespace; getText must not return null or the check throws.
     */
    public final String getTextString() {
        CharSequence text = getText();
        Intrinsics.checkNotNullExpressionValue(text, StringTable.decodeString(-166292148062903L));
        return StringsKt.trim(text).toString();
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
