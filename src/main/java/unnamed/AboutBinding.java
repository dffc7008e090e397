/*
 * View binding for the about screen: inflate builds the layout's view tree, and bind looks up its
 * required children by ID and wraps them in an instance whose root is the layout's
 * ConstraintLayout. The lookups stop at the first view that is missing, and that view's resource
 * name goes into a NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.backuptopc.R;
import siva.app.backuptopc.ui.view.SImage;
import siva.app.backuptopc.ui.view.SText;

public final class AboutBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final SImage closeButton;

    public final SText developerText;

    public final SText versionText;

    public AboutBinding(ConstraintLayout rootView, SImage closeButton, SImage logo,
                         SText developedBy, SText developerText, SText versionText) {
        this.root = rootView;
        this.closeButton = closeButton;
        this.developerText = developerText;
        this.versionText = versionText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static AboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is called with attachToParent false, so it returns the layout root rather
        // than the parent. The root is then added by hand when requested, so parent must be
        // non-null in that case.
        View root = inflater.inflate(R.layout.about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AboutBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still set to the ID that
        // failed, so the code after the block can name it. A full match returns from inside the
        // block.
        missingId:
        {
            id = R.id.ivClose;
            SImage closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            SImage logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.tvDevelopedBy;
            SText developedBy = ViewBindings.findChildViewById(rootView, id);
            if (developedBy == null) {
                break missingId;
            }

            id = R.id.tvDeveloper;
            SText developer = ViewBindings.findChildViewById(rootView, id);
            if (developer == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            SText version = ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }

            // The cast assumes the layout's root view is a ConstraintLayout.
            return new AboutBinding((ConstraintLayout) rootView, closeButton, logo, developedBy, developer,
                    version);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
