package siva.app.backuptopc.ui.activities;

import android.app.Activity;
import android.content.Intent;

import siva.app.backuptopc.R;
import siva.app.backuptopc.controls.base.BaseActivity2;

import unnamed.IntroBinding;
import unnamed.IntroUio;
import unnamed.Prefs;
import unnamed.ci;
import unnamed.g9;
import unnamed.he;
import unnamed.pw;

/**
 * Help walkthrough shown once; finishing or going back always continues to the main screen.
 */
public final class Intro extends BaseActivity2<IntroBinding, IntroUio> {

	public static final Intro.Companion Companion = new Intro.Companion(null);

	@Override
	public void initContent() {
		((IntroUio) this.getUio()).setOnDoneListener((he) (new he() {
			@Override
			public Object invoke() {

				B2PC.Companion.start((Activity)Intro.this);
				Intro.this.finish();
				return pw.a;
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
		ci.c(helpList, "resources.getStringArray(R.array.help_list)");
		return new IntroUio(this, helpList);
	}

	public static final class Companion {

		public final void start(Activity activity){

			ci.d(activity, "activity");
			activity.startActivity(new Intent(activity, Intro.class));
			// Marked as shown as soon as it is started, so leaving early still counts.
			Prefs.Companion.putBoolean(activity, "intro_shown", true);

		}

		public Companion() {
		}

		public Companion(g9 marker) {
			this();
		}

	}

}
