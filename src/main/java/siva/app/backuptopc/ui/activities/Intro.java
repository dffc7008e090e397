/*
 * Walks the user through help pages built from the help_list string array. Finishing the pages or
 * pressing back both open B2PC and close this screen. Companion.start marks "intro_shown" as true
 * as soon as it launches the intro.
 */
package siva.app.backuptopc.ui.activities;

import android.app.Activity;
import android.content.Intent;

import siva.app.backuptopc.R;
import siva.app.backuptopc.controls.base.BaseActivity2;

import unnamed.IntroBinding;
import unnamed.IntroUio;
import unnamed.Prefs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class Intro extends BaseActivity2<IntroBinding, IntroUio> {

	public static final Intro.Companion Companion = new Intro.Companion(null);

	/**
	 * IntroUio calls the done listener when the user finishes; Intro then finishes too, so back
	 * from B2PC does not return here.
	 */
	@Override
	public void initContent() {
		((IntroUio) this.getUio()).setOnDoneListener((Function0) (new Function0() {
			@Override
			public Object invoke() {

				B2PC.Companion.start((Activity)Intro.this);
				Intro.this.finish();
				return Unit.INSTANCE;
			}
		}));
	}

	@Override
	public void onBackPressed() {

		B2PC.Companion.start(this);
		finish();

	}

	@Override
	public IntroUio createUio() {
		String[] helpList = this.getResources().getStringArray(R.array.help_list);
		Intrinsics.checkNotNullExpressionValue(helpList, "resources.getStringArray(R.array.help_list)");
		return new IntroUio(this, helpList);
	}

	public static final class Companion {

		public final void start(Activity activity){

			Intrinsics.checkNotNullParameter(activity, "activity");
			activity.startActivity(new Intent(activity, Intro.class));
			// The flag is written at launch, before the user reaches the end, so leaving early
			// still counts as shown.
			Prefs.Companion.putBoolean(activity, "intro_shown", true);

		}

		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

	}

}
