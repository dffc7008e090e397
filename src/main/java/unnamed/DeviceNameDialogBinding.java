/*
 * Holds typed references for the device name dialog's layout, with one text input and a save
 * button. inflate and bind both end in the constructor, which throws a NullPointerException naming
 * the missing resource if either view is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import siva.app.backuptopc.R;
import siva.app.backuptopc.ui.view.SButton;
import siva.app.backuptopc.ui.view.SEditText;

/** Binding for the layout device_name_dialog. */
public final class DeviceNameDialogBinding implements ViewBinding {

    public final LinearLayout root;
    public final SEditText deviceNameInput;
    public final SButton saveButton;

    public DeviceNameDialogBinding(View rootView) {
        this.root = (LinearLayout) rootView;
        this.deviceNameInput = BindingViews.require(rootView, R.id.deviceNameInput);
        this.saveButton = BindingViews.require(rootView, R.id.saveButton);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DeviceNameDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false here so that the layout's own root comes back; when attachToParent is
        // true the root is added to parent below instead.
        View root = inflater.inflate(R.layout.device_name_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DeviceNameDialogBinding bind(View rootView) {
        return new DeviceNameDialogBinding(rootView);
    }
}
