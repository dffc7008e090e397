/*
 * Holds typed references to the views of one backup folder row: a pie chart, the storage name, the
 * folder size, the file count and a backup button. inflate builds the row detached, adds it to
 * parent only when asked, then bind looks up each child. The constructor throws a
 * NullPointerException naming the first id it cannot find, so a layout missing any of the five
 * views yields no binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import org.eazegraph.lib.charts.PieChart;
import siva.app.backuptopc.R;
import siva.app.backuptopc.ui.view.SButton;
import siva.app.backuptopc.ui.view.SText;

/** Binding for the layout backup_folder_item. */
public final class BackupFolderItemBinding implements ViewBinding {

    public final LinearLayout root;
    public final PieChart pieChart;
    public final SText tvStorageName;
    public final SText tvFolderSize;
    public final SText tvFileCount;
    public final SButton btnBackup;

    public BackupFolderItemBinding(View rootView) {
        // The cast assumes the layout's top view is a LinearLayout; any other root throws
        // ClassCastException.
        this.root = (LinearLayout) rootView;
        this.pieChart = BindingViews.require(rootView, R.id.pieChart);
        this.tvStorageName = BindingViews.require(rootView, R.id.tvStorageName);
        this.tvFolderSize = BindingViews.require(rootView, R.id.tvFolderSize);
        this.tvFileCount = BindingViews.require(rootView, R.id.tvFileCount);
        this.btnBackup = BindingViews.require(rootView, R.id.btnBackup);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static BackupFolderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.backup_folder_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BackupFolderItemBinding bind(View rootView) {
        return new BackupFolderItemBinding(rootView);
    }
}
