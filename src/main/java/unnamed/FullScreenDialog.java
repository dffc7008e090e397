package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A dialog that fills the screen; its binder creates the views and wires them.
 */
public class FullScreenDialog<VB extends ViewBinding> extends DialogFragment implements ManagedDialog {

    /** Creates the dialog's binding and wires its views once the dialog has them. */
    public interface Binder<VB extends ViewBinding> {
        VB createBinding(ViewGroup container);

        void bindDialog(VB binding, FullScreenDialog<VB> dialog);
    }

    private final Binder<VB> binder;
    private final Function0<Unit> onDismiss;
    private VB binding;

    /**
     * cancelable: back and outside touches close the dialog; onDismiss runs when it closes. The
     * second and fourth flags are passed by callers but change nothing here.
     */
    public FullScreenDialog(Binder<VB> binder, boolean cancelable, boolean flag2, Function0<Unit> onDismiss,
                            boolean flag4) {
        this.binder = binder;
        this.onDismiss = onDismiss;
        setCancelable(cancelable);
    }

    /** Default-arguments constructor: mask bits 2, 4, 8 and 16 mark the four options as left out. */
    public FullScreenDialog(Binder<VB> binder, boolean cancelable, boolean flag2, Function0<Unit> onDismiss,
                            boolean flag4, int mask, DefaultConstructorMarker marker) {
        this(binder, (mask & 2) != 0 || cancelable, (mask & 4) == 0 && flag2, (mask & 8) != 0 ? null : onDismiss,
                (mask & 16) == 0 && flag4);
    }

    /** Null until the dialog's view exists. */
    public VB getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = binder.createBinding(container);
        binder.bindDialog(binding, this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismiss != null) {
            onDismiss.invoke();
        }
    }

    @Override
    public boolean onBackPressed() {
        if (isVisible()) {
            dismiss();
            return false;
        }
        return true;
    }
}
