/*
 * Zero-argument Kotlin function that returns the wrapped activity's ViewModelStore; B2PC passes it
 * to ViewModelLazy so its view model lives in that activity's store.
 */
package siva.app.backuptopc.ui.activities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
	public final ComponentActivity activity;

	@Override
	public final ViewModelStore invoke() {
		ViewModelStore viewModelStore = this.activity.getViewModelStore();
		// Kotlin's check throws if the platform call ever returns null.
		Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
		return viewModelStore;
	}

	public ActivityStoreProvider(ComponentActivity activity) {
		super(0);
		this.activity = activity;
	}
}
