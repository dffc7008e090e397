/*
 * Holds typed references to the intro layout's root LinearLayout, its list and its done button.
 * inflate builds the view tree and hands it to bind, whose constructor finds each child by id
 * through BindingViews.require, so every field is set once bind returns.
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

/** Binding for the layout intro. */
public final class IntroBinding implements ViewBinding {

    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final SButton doneButton;

    public IntroBinding(View rootView) {
        this.root = (LinearLayout) rootView;
        this.recyclerView = BindingViews.require(rootView, R.id.recyclerView);
        this.doneButton = BindingViews.require(rootView, R.id.doneButton);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static IntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, so parent only supplies layout parameters. It is
        // added to parent below only when asked, and parent must not be null in that case.
        View root = inflater.inflate(R.layout.intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IntroBinding bind(View rootView) {
        return new IntroBinding(rootView);
    }
}
