/*
 * A Material text input that reads a text style and a color resource attribute from XML and, when
 * both ask for it, colors its text and hint from ThemeColors; getTextString returns the trimmed
 * content.
 */
package siva.app.backuptopc.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ErrorReporter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.StringTable;
import kotlin.text.StringsKt;
import unnamed.Styleables;
import unnamed.ThemeColors;

public final class SEditText extends TextInputEditText {
    static {
        new Companion(null);
    }

    /**
     * Style code from attribute index 0, default 0; only 1 triggers theme coloring.
     */
    public int textStyle;
    /**
     * Resource id of the color attribute, or 0 when absent.
     */
    public int colorAttrRes;

    public SEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNull(context);
        applyAttributes(attributeSet);
    }

    public SEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNull(context);
        applyAttributes(attributeSet);
    }

    public final void applyAttributes(AttributeSet attrs) {
        try {
            if (attrs != null) {
                TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleables.SEditText);
                Intrinsics.checkNotNullExpressionValue(typedArray, StringTable.decodeString(-162753095010999L));
                textStyle = typedArray.getInt(0, 0);

                colorAttrRes = attrs.getAttributeResourceValue(StringTable.decodeString(-163247016250039L),
                        StringTable.decodeString(-166773184400055L), 0);

                typedArray.recycle();
            }
            // Both conditions must hold: a non-zero color resource and style 1 give primary text
            // and secondary hint colors, otherwise the inherited colors stay.
            if (colorAttrRes != 0) {
                if (textStyle == 1) {
                    setTextColor(ThemeColors.Companion.primaryColor());
                    setHintTextColor(ThemeColors.Companion.secondaryColor());
                }
            }

        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * Trims leading and trailing whitespace from the editable content and returns it as a String.
     */
    public final String getTextString() {
        Editable text = getText();
        return String.valueOf(text == null ? null : StringsKt.trim(text));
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
