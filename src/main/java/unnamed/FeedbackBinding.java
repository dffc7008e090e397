/*
 * Holds typed references for the feedback form: name and message inputs, each with its
 * TextInputLayout, plus cancel and send buttons. The constructor looks up all six through
 * BindingViews.require and fails on the first one the layout lacks, naming its resource, so a
 * binding that exists always has every field set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import siva.app.backuptopc.R;
import siva.app.backuptopc.ui.view.SButton;
import siva.app.backuptopc.ui.view.SEditText;

/** Binding for the layout feedback. */
public final class FeedbackBinding implements ViewBinding {

    public final LinearLayout root;
    public final TextInputLayout nameLayout;
    public final SEditText nameInput;
    public final TextInputLayout messageLayout;
    public final SEditText messageInput;
    public final SButton cancelButton;
    public final SButton sendButton;

    public FeedbackBinding(View rootView) {
        this.root = (LinearLayout) rootView;
        this.nameLayout = BindingViews.require(rootView, R.id.nameLayout);
        this.nameInput = BindingViews.require(rootView, R.id.nameInput);
        this.messageLayout = BindingViews.require(rootView, R.id.messageLayout);
        this.messageInput = BindingViews.require(rootView, R.id.messageInput);
        this.cancelButton = BindingViews.require(rootView, R.id.cancelButton);
        this.sendButton = BindingViews.require(rootView, R.id.sendButton);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The form is inflated against parent without attaching, so its root keeps parent's layout
        // params yet is the view returned. It is added to parent below only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeedbackBinding bind(View rootView) {
        return new FeedbackBinding(rootView);
    }
}
