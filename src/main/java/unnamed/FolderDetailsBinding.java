/*
 * Holds typed references for the folder details layout: a close icon, a title, the folder's name
 * and size, a progress bar and a RecyclerView for its entries. The constructor finds each through
 * BindingViews.require, so a missing view stops it with a NullPointerException naming that view's
 * resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import siva.app.backuptopc.R;
import siva.app.backuptopc.ui.view.SImage;
import siva.app.backuptopc.ui.view.SText;

/** Binding for the layout folder_details. */
public final class FolderDetailsBinding implements ViewBinding {

    public final LinearLayout root;
    public final SImage closeButton;
    public final SText titleText;
    public final SText folderNameText;
    public final SText sizeText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public FolderDetailsBinding(View rootView) {
        this.root = (LinearLayout) rootView;
        this.closeButton = BindingViews.require(rootView, R.id.closeButton);
        this.titleText = BindingViews.require(rootView, R.id.titleText);
        this.folderNameText = BindingViews.require(rootView, R.id.folderNameText);
        this.sizeText = BindingViews.require(rootView, R.id.sizeText);
        this.progressBar = BindingViews.require(rootView, R.id.progressBar);
        this.recyclerView = BindingViews.require(rootView, R.id.recyclerView);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FolderDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false returns the layout's own root, not parent.
        // The root still gets parent's layout params and is attached below only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.folder_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FolderDetailsBinding bind(View rootView) {
        return new FolderDetailsBinding(rootView);
    }
}
