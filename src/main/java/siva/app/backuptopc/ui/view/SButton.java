/*
 * A text view styled as a button from XML attributes. At construction applyAttributes reads a
 * button type and an optional text color resource. setButtonType then picks the text color and
 * background drawable for that type, and a given color resource afterwards overrides the type's
 * text color. The view is always centered, and any exception during styling goes to ErrorReporter.
 * onFocusChange enlarges and highlights a view while it holds focus.
 */
package siva.app.backuptopc.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.Objects;

import siva.app.backuptopc.R;

import unnamed.ErrorReporter;
import unnamed.StringTable;
import unnamed.Styleables;

public class SButton extends AppCompatTextView implements View.OnFocusChangeListener {

    public Typeface typeface;
    /**
     * Style code read from attribute index 1, default 0; only values 1 to 6 change the look, see
     * setButtonType.
     */
    public int buttonType;
    /**
     * Resource id of the text color, or 7 when the attribute is absent.
     */
    public int textColorRes;

    public SButton(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyAttributes(attributeSet);
    }

    public SButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        applyAttributes(attributeSet);
    }

    public final void applyAttributes(AttributeSet attrs) {
        try {
            if (attrs != null) {
                TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleables.SButton);
                typedArray.getInt(0, 0);

                buttonType = typedArray.getInt(1, 0);

                // 7 marks that no text color resource was given
                textColorRes = attrs.getAttributeResourceValue(StringTable.decodeString(-173344484362935L),
                        StringTable.decodeString(-173228520245943L), 7);


                typedArray.recycle();
            }

            if (typeface != null)
                this.setTypeface(typeface);

            // Runs before the color override below so that a given textColorRes wins over the
            // type's default; for example type 2 with a color resource first sets buttonTextNormal
            // and then replaces it.
            setButtonType(buttonType);

            if (textColorRes != 7)
                setTextColor(ContextCompat.getColor(getContext(), textColorRes));
            this.setGravity(Gravity.CENTER);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * Returns the displayed text with leading and trailing whitespace removed; throws
     * NullPointerException if getText returns null.
     */
    public String getInputText() {
        return Objects.requireNonNull(getText()).toString().trim();
    }

    /**
     * While the view has focus it is scaled to 1.2 over 100 ms and given a parsed background
     * color; on losing focus it returns to scale 1.0 and color 0, which is fully transparent.
     */
    @Override
    public void onFocusChange(View view, boolean b) {

        try {
            if (b) {
                view.animate().setDuration(100).scaleX(1.2f).scaleY(1.2f);
                view.setBackgroundColor(Color.parseColor(StringTable.decodeString(-173254290049719L)));
            } else {
                view.animate().setDuration(100).scaleX(1.0f).scaleY(1.0f);
                view.setBackgroundColor(0);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * Type 1 gives black text on btn_default. Types 2 to 5 give buttonTextNormal with the
     * positive, normal, selected and unselected drawables. Type 6 only sets buttonTextNormal and
     * keeps the current background, and any other value, including the default 0, changes nothing.
     */
    public void setButtonType(int buttonType) {
        switch (buttonType) {

            case 1:
                setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                this.setBackgroundResource(R.drawable.btn_default);
                break;
            case 6:
                setTextColor(ContextCompat.getColor(getContext(), R.color.buttonTextNormal));
                break;
            case 2:
                setTextColor(ContextCompat.getColor(getContext(), R.color.buttonTextNormal));
                this.setBackgroundResource(R.drawable.btn_positive);
                break;
            case 3:
                setTextColor(ContextCompat.getColor(getContext(), R.color.buttonTextNormal));
                this.setBackgroundResource(R.drawable.btn_normal);
                break;
            case 4:
                setTextColor(ContextCompat.getColor(getContext(), R.color.buttonTextNormal));
                this.setBackgroundResource(R.drawable.btn_selected);
                break;
            case 5:
                setTextColor(ContextCompat.getColor(getContext(), R.color.buttonTextNormal));
                this.setBackgroundResource(R.drawable.btn_unselected);
                break;
        }
    }
}
