/*
 * Holds typed references to the main folder screen's views: a header with a menu icon, a status
 * text, a searching spinner, a connection icon, the folder list and a refresh button. Each lookup
 * goes through BindingViews.require, so the constructor fails on the first missing id. inflate and
 * bind both end in the constructor, so the binding's fields are the same whether the root was
 * attached or not.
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
import siva.app.backuptopc.ui.view.SButton;
import siva.app.backuptopc.ui.view.SImage;
import siva.app.backuptopc.ui.view.SText;

/** Binding for the layout backup_folders. */
public final class BackupFoldersBinding implements ViewBinding {

    public final LinearLayout root;
    public final View headerView;
    public final SImage ivMenu;
    public final SText tvStatus;
    public final ProgressBar searchingView;
    public final SImage ivConnection;
    public final RecyclerView rvBackupFolders;
    public final SButton btnRefresh;

    public BackupFoldersBinding(View rootView) {
        this.root = (LinearLayout) rootView;
        this.headerView = BindingViews.require(rootView, R.id.headerView);
        this.ivMenu = BindingViews.require(rootView, R.id.ivMenu);
        this.tvStatus = BindingViews.require(rootView, R.id.tvStatus);
        this.searchingView = BindingViews.require(rootView, R.id.searchingView);
        this.ivConnection = BindingViews.require(rootView, R.id.ivConnection);
        this.rvBackupFolders = BindingViews.require(rootView, R.id.rvBackupFolders);
        this.btnRefresh = BindingViews.require(rootView, R.id.btnRefresh);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static BackupFoldersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false still gives the root the parent's layout
        // params. Adding the view afterwards keeps the returned view the layout's own root, not
        // parent.
        View root = inflater.inflate(R.layout.backup_folders, parent, false);
        // parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BackupFoldersBinding bind(View rootView) {
        return new BackupFoldersBinding(rootView);
    }
}
