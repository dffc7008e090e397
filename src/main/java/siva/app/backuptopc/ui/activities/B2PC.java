/*
 * Activity for managing backup folders, built on BaseActivity2 with BackupFoldersPresenter2 as its
 * UI object. The view model comes lazily from the activity's ViewModelStore, through
 * ActivityStoreProvider and a factory fed by the app repository. initContent creates the
 * BackupFoldersPresenter and asks for a device name when none is stored. It then registers a
 * BackupServiceReceiver wrapping that presenter for broadcasts, and onDestroy unregisters it.
 * Other code can hand in a BackupFolderListener through setAppOps.
 */
package siva.app.backuptopc.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelLazy;

import java.util.List;

import siva.app.backuptopc.BackUpToPC;
import siva.app.backuptopc.controls.base.BaseActivity2;

import unnamed.BackupFoldersBinding;
import unnamed.AppHost;
import unnamed.Logger;
import unnamed.BackupFoldersPresenter2;
import unnamed.BackupFoldersPresenter;
import unnamed.BackupFolderListener;
import unnamed.BackupFoldersViewModel;
import unnamed.BackupServiceReceiver;
import unnamed.DeviceNameDialogBinding;
import unnamed.FullScreenDialog;
import unnamed.ManagedDialog;
import unnamed.PCAppComm;
import unnamed.Prefs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class B2PC extends BaseActivity2<BackupFoldersBinding, BackupFoldersPresenter2> implements AppHost {

	public static final Companion Companion = new B2PC.Companion(null);

	/**
	 * Resolved on the first getViewModel call; the factory lambda fetches the repository from the
	 * application instance only at that point.
	 */
	public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(BackupFoldersViewModel.class), new ActivityStoreProvider(this),
			() -> new BackupFoldersViewModel.Factory(BackUpToPC.Companion.getInstance(this).getRepository()));

	public BackupFoldersPresenter appOpsController;

	public BackupFolderListener appOpsRef;

	/**
	 * A single presenter instance, created on first access and returned by createUio as the
	 * activity's UI object.
	 */
	public final Lazy viewBinding = LazyKt.lazy(() -> new BackupFoldersPresenter2(this));

	public BackupServiceReceiver backupServiceReceiver;

	public final BackupFoldersViewModel getViewModel() {
		return (BackupFoldersViewModel)this.viewModel.getValue();
	}

	public final BackupFoldersPresenter2 getViewBinding() {
		return (BackupFoldersPresenter2)this.viewBinding.getValue();
	}

	@Override
	public void setAppOps(BackupFolderListener iAppOps) {
		Intrinsics.checkNotNullParameter(iAppOps, "iAppOps");
		this.appOpsRef = iAppOps;
	}

	public final void showDeviceNameDialog() {
		// An absent preference reads as "", so a first run always opens the dialog; once a
		// non-empty name is saved, the dialog is no longer shown.
		String deviceName = Prefs.Companion.getString(getBaseContext(), "device_name", "");
		boolean isEmpty = false;
		if (deviceName.length() == 0) {
			isEmpty = true;
		}

		if (isEmpty) {
			final B2PC activity = this;
			(new FullScreenDialog<>(new FullScreenDialog.Binder<DeviceNameDialogBinding>() {
				@Override
				public DeviceNameDialogBinding createBinding(ViewGroup container) {

					DeviceNameDialogBinding binding = DeviceNameDialogBinding.inflate(LayoutInflater.from(getBaseContext()), container, false);
					Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(baseContext), container, false)");
					return binding;
				}

				@Override
				public void bindDialog(DeviceNameDialogBinding dialogBinding, final FullScreenDialog<DeviceNameDialogBinding> dialogFullScreen) {
					Intrinsics.checkNotNullParameter(dialogBinding, "dialogBinding");
					Intrinsics.checkNotNullParameter(dialogFullScreen, "dialogFullScreen");
					TextView saveButton = dialogBinding.saveButton;

					// The dialog is dismissed first, then the typed text is stored as it is under
					// "device_name"; an empty entry makes the dialog appear again next time.
					saveButton.setOnClickListener(v -> {
						dialogFullScreen.dismiss();
						Prefs.Companion.putString(getBaseContext(), "device_name", dialogBinding.deviceNameInput.getTextString());
					});
				}
			}, false, false, null, false, 30, null)).show(activity.getSupportFragmentManager(), "");
		}

	}

	@Override
	public BackupFoldersPresenter2 createUio() {
		return this.getViewBinding();
	}

	@Override
	public AppCompatActivity getActivity() {
		return this;
	}

	@Override
	public List<ManagedDialog> getDialogList() {
		// Exposes the base class's dialog list through the host interface with an unchecked cast.
		return (List)this.getFinalDialogs();
	}

	@Override
	public void initContent() {
		// The presenter must exist before the receiver below, which is built around it.
		this.appOpsController = new BackupFoldersPresenter(this.getUio(), this, PCAppComm.INSTANCE, this.getViewModel());
		this.showDeviceNameDialog();
		if (this.appOpsController != null) {
			BackupFoldersPresenter appOps = this.appOpsController;
			if (appOps == null) {
				Intrinsics.throwUninitializedPropertyAccessException("appOps");
			}

			this.backupServiceReceiver = new BackupServiceReceiver(appOps);
			IntentFilter intentFilter = new IntentFilter();
			// Only broadcasts with this action reach the receiver.
			intentFilter.addAction("demo.app.backuptopc.BackupServiceBCR");
			BackupServiceReceiver receiver = this.backupServiceReceiver;
			if (receiver == null) {
				Intrinsics.throwUninitializedPropertyAccessException("backupServiceBCR");
			}

			this.registerReceiver(receiver, intentFilter);
			Logger.INSTANCE.log("BroadcastReceiver Registered");
		}

	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		try {

			// Unregistering a receiver that was never registered throws; the empty catch swallows
			// that and the uninitialized-property exception, so teardown continues.
			BackupServiceReceiver receiver = this.backupServiceReceiver;
			if (receiver == null) {
				Intrinsics.throwUninitializedPropertyAccessException("backupServiceBCR");
			}

			B2PC service = this;
			service.unregisterReceiver(receiver);
		}catch (Exception e){}
	}

	public static final class Companion {

		public final void start(Activity activity){

			Intrinsics.checkNotNullParameter(activity, "activity");
			// Launches B2PC from the given activity without extra data or flags.
			activity.startActivity(new Intent(activity, B2PC.class));

		}

		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

}
