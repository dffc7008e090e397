package siva.app.backuptopc.ui.activities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import unnamed.ci;
import unnamed.he;
import unnamed.oj;

/**
 * Hands the lazy view model holder the activity's store, read on each invoke rather than at
 * construction.
 */
public final class ActivityStoreProvider extends oj<ViewModelStore> implements he<ViewModelStore> {
	public final ComponentActivity activity;

	@Override
	public final ViewModelStore invoke() {
		ViewModelStore viewModelStore = this.activity.getViewModelStore();
		ci.c(viewModelStore, "viewModelStore");
		return viewModelStore;
	}

	public ActivityStoreProvider(ComponentActivity activity) {
		super(0);
		this.activity = activity;
	}
}
