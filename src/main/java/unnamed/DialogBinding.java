/*
 * Holds typed references for the shared list dialog layout: a close icon, a title, a RecyclerView
 * for the entries and three buttons, for cancel, choose and done. Every lookup goes through
 * BindingViews.require, so the constructor stops at the first view the layout lacks. inflate and
 * bind reach the same constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import siva.app.backuptopc.R;
import siva.app.backuptopc.ui.view.SButton;
import siva.app.backuptopc.ui.view.SImage;
import siva.app.backuptopc.ui.view.SText;

/** Binding for the layout dialog. */
public final class DialogBinding implements ViewBinding {

    public final LinearLayout root;
    public final SImage closeButton;
    public final SText titleText;
    public final RecyclerView recyclerView;
    public final SButton cancelButton;
    public final SButton chooseButton;
    public final SButton doneButton;

    public DialogBinding(View rootView) {
        this.root = (LinearLayout) rootView;
        this.closeButton = BindingViews.require(rootView, R.id.closeButton);
        this.titleText = BindingViews.require(rootView, R.id.titleText);
        this.recyclerView = BindingViews.require(rootView, R.id.recyclerView);
        this.cancelButton = BindingViews.require(rootView, R.id.cancelButton);
        this.chooseButton = BindingViews.require(rootView, R.id.chooseButton);
        this.doneButton = BindingViews.require(rootView, R.id.doneButton);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the dialog's own root, which still gets layout
        // params from parent; it is attached to parent below only if attachToParent is set.
        View root = inflater.inflate(R.layout.dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogBinding bind(View rootView) {
        return new DialogBinding(rootView);
    }
}
