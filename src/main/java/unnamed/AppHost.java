package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

/** The activity that hosts the main screen's presenter. */
public interface AppHost {
    AppCompatActivity getActivity();

    List<ManagedDialog> getDialogList();

    void setAppOps(BackupFolderListener listener);
}
