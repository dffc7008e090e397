/*
 * An image view acting as an on/off switch. Its state starts from a boolean XML attribute, each
 * click flips it and swaps between the on and off drawables, and a registered listener hears the
 * new state.
 */
package siva.app.backuptopc.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import siva.app.backuptopc.R;

import unnamed.Styleables;

public class SSwitch extends AppCompatImageView {

    public interface OnSwitchChangeListener {
        void onSwitchChanged(boolean isOn);
    }

    public boolean on;
    public OnSwitchChangeListener changeListener;

    public SSwitch(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SSwitch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Chooses the image from the old state and then flips on, so the listener receives the state
     * after the click; for example, off becomes on, shows ic_switch_on and reports true.
     */
    private void onToggle(View view) {

        if (on)
            setImageResource(R.drawable.ic_switch_off);
        else
            setImageResource(R.drawable.ic_switch_on);

        on = !on;

        OnSwitchChangeListener listener = changeListener;
        if (listener != null)
            listener.onSwitchChanged(on);
    }

    /**
     * Attribute index 0 gives the initial state, false if absent.
     */
    public final void init(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, Styleables.SSwitch);
        on = attributes.getBoolean(0, false);

        if (on)
            setImageResource(R.drawable.ic_switch_on);
        else
            setImageResource(R.drawable.ic_switch_off);

        setOnClickListener(this::onToggle);

        attributes.recycle();
    }

    public OnSwitchChangeListener getSwitchChangeListener() {
        return changeListener;
    }

    public void setSwitchChangeListener(OnSwitchChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Sets the state and image without notifying changeListener, unlike a click.
     */
    public void setSwitchOn(boolean on) {
        this.on = on;

        if (on)
            setImageResource(R.drawable.ic_switch_on);
        else
            setImageResource(R.drawable.ic_switch_off);
    }
}
