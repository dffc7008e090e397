/*
 * Holds typed references for one row of the file list: an icon, a name, a size, and counts of
 * folders and files. inflate builds the row detached and adds it to parent only on request, then
 * bind runs the constructor. There, each lookup fails with the missing view's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import siva.app.backuptopc.R;
import siva.app.backuptopc.ui.view.SText;

/** Binding for the layout file_item. */
public final class FileItemBinding implements ViewBinding {

    public final LinearLayout root;
    public final ImageView iconView;
    public final SText nameText;
    public final SText sizeText;
    public final SText folderCountText;
    public final SText fileCountText;

    public FileItemBinding(View rootView) {
        this.root = (LinearLayout) rootView;
        this.iconView = BindingViews.require(rootView, R.id.iconView);
        this.nameText = BindingViews.require(rootView, R.id.nameText);
        this.sizeText = BindingViews.require(rootView, R.id.sizeText);
        this.folderCountText = BindingViews.require(rootView, R.id.folderCountText);
        this.fileCountText = BindingViews.require(rootView, R.id.fileCountText);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FileItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the row's own root comes back rather than parent.
        View root = inflater.inflate(R.layout.file_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FileItemBinding bind(View rootView) {
        return new FileItemBinding(rootView);
    }
}
