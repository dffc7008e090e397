/*
 * A spinner whose items, labels and selection all come from a SpinnerListener supplied after
 * construction. setSpinnerListener stores the listener and calls bindAdapter. bindAdapter installs
 * an ItemAdapter, forwards each user selection to the listener's select and moves the spinner to
 * the listener's selected position. The constructors run bindAdapter while the listener is still
 * null, so nothing is bound until setSpinnerListener is called.
 */
package siva.app.backuptopc.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import siva.app.backuptopc.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SSpinner extends AppCompatSpinner {
    static {
        new Companion(null);
    }

    /**
     * Source of the item count, labels and current selection; null until setSpinnerListener is
     * called.
     */
    public SpinnerListener listener;

    /**
     * getSize fixes the item count, getItemText supplies each label, getSelectedPosition gives the
     * starting selection, and select receives the user's choice.
     */
    public interface SpinnerListener {
        int getSize();

        String getItemText(int position);

        void select(int position);

        int getSelectedPosition();
    }

    /**
     * Backs the spinner with an array of getSize() null entries that only sets the item count;
     * every row's text is fetched from the listener instead.
     */
    public final class ItemAdapter extends ArrayAdapter<String> {
        public final SpinnerListener listener;

        public ItemAdapter(Context context, SpinnerListener spinnerListener) {
            // The size is read once here, so if the listener's item count changes the spinner
            // keeps the old count until bindAdapter builds a new adapter.
            super(context, R.layout.spinner_item, new String[spinnerListener.getSize()]);
            Intrinsics.checkNotNullParameter(SSpinner.this, "this$0");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(spinnerListener, "spinnerListener");
            this.listener = spinnerListener;
        }

        @Override
        public View getDropDownView(int position, @Nullable View convertView, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View view = LayoutInflater.from(getContext()).inflate(R.layout.spinner_dropdown_item,
                    parent, false);
            View findViewById = view.findViewById(android.R.id.text1);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(android.R.id.text1)");
            ((SText) findViewById).setText(this.listener.getItemText(position));
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return view;
        }

        @Override
        public View getView(int position, @Nullable View convertView, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View view = LayoutInflater.from(getContext()).inflate(R.layout.spinner_item, parent,
                    false);
            View findViewById = view.findViewById(android.R.id.text1);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(android.R.id.text1)");
            ((SText) findViewById).setText(this.listener.getItemText(position));
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return view;
        }
    }

    public SSpinner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        bindAdapter(context);
    }

    public SSpinner(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        bindAdapter(context);
    }

    /**
     * Lets the anonymous selection listener read the field at event time, so select goes to
     * whichever listener is current then.
     */
    public static final SpinnerListener listenerOf(SSpinner sSpinner) {
        return sSpinner.listener;
    }

    /**
     * Does nothing when listener is null; otherwise the adapter is set before setSelection so that
     * the position refers to its items.
     */
    public final void bindAdapter(Context context) {
        if (this.listener != null) {
            SpinnerListener spinnerListener = this.listener;
            Intrinsics.checkNotNull(spinnerListener);
            setAdapter(new ItemAdapter(context, spinnerListener));
            setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    SpinnerListener selectedListener = SSpinner.listenerOf(SSpinner.this);
                    Intrinsics.checkNotNull(selectedListener);
                    selectedListener.select(i);
                }
            });
            SpinnerListener spinnerListener2 = this.listener;
            Intrinsics.checkNotNull(spinnerListener2);
            setSelection(spinnerListener2.getSelectedPosition());
        }
    }

    public final SpinnerListener getSpinnerListener() {
        return this.listener;
    }

    /**
     * Passing null leaves the previous adapter and item listener in place, because bindAdapter
     * then skips its work.
     */
    public final void setSpinnerListener(SpinnerListener spinnerListener) {
        this.listener = spinnerListener;

        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");

        bindAdapter(context);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
