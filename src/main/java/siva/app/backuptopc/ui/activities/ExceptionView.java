/*
 * Displays an exception log passed in through Intent extras and lets the user send it by email.
 * The log is loaded only when "Action" equals "EXCEPTION_VIEW" and a "LOG_EXTRA" extra exists. The
 * share prompt opens on every create regardless, and both its Share choice and the send button
 * route to sendLogByEmail, while back closes the screen.
 */
package siva.app.backuptopc.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.ErrorReporter;
import unnamed.LogViewBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ExceptionView extends AppCompatActivity {
	public final Lazy binding = LazyKt.lazy(() -> LogViewBinding.inflate(getLayoutInflater()));

	/**
	 * Holds the log on display; if onCreate loads nothing it remains "", giving an empty email
	 * body.
	 */
	public String logText = "";

	public static final void onBackButtonClick(ExceptionView activity, View it) {
		Intrinsics.checkNotNullParameter(activity, "this$0");
		activity.onBackPressed();
	}

	public static final void onShareClick(ExceptionView activity, DialogInterface dialog, int which) {
		Intrinsics.checkNotNullParameter(activity, "this$0");
		activity.sendLogByEmail();
	}

	/**
	 * Not Now only closes the prompt, and the log screen stays open.
	 */
	public static final void onNotNowClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	public static final void onSendButtonClick(ExceptionView activity, View it) {
		Intrinsics.checkNotNullParameter(activity, "this$0");
		activity.sendLogByEmail();
	}

	public final LogViewBinding getBinding() {
		return (LogViewBinding)this.binding.getValue();
	}

	public final void sendLogByEmail() {
		try {
			// The mailto: data combined with SENDTO means only apps that handle email links are
			// offered in the chooser.
			Intent emailIntent = new Intent("android.intent.action.SENDTO");
			emailIntent.setData(Uri.parse("mailto:"));
			emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"developer@app.example"});
			emailIntent.putExtra("android.intent.extra.SUBJECT", "BackupToPC - Exception Log");
			String text = this.logText;
			// A null log would appear as "null" after String.valueOf; trimIndent then strips the
			// common indentation and any blank first and last lines.
			emailIntent.putExtra("android.intent.extra.TEXT", StringsKt.trimIndent(String.valueOf(text)));
			Intent chooser = Intent.createChooser(emailIntent, "Select Email App");
			this.startActivity(chooser);
		} catch (Exception e) {
			// Failures such as having no matching app are passed to the error reporter, so the
			// screen stays up.
			ErrorReporter.report(e);
		}

	}

	@Override
	public void onBackPressed() {
		this.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView((View)this.getBinding().getRoot());
		this.getBinding().backButton.setOnClickListener(v -> onBackButtonClick(this, v));
		if (Intrinsics.areEqual(this.getIntent().getStringExtra("Action"), "EXCEPTION_VIEW")) {
			if (this.getIntent().hasExtra("LOG_EXTRA")) {
				// The title is read separately and may be null if LOG_TITLE was not supplied.
				this.getBinding().titleView.setText((CharSequence)this.getIntent().getStringExtra("LOG_TITLE"));
				this.logText = this.getIntent().getStringExtra("LOG_EXTRA");
				this.getBinding().logTextView.setText((CharSequence)this.logText);
			}
		}

		(new AlertDialog.Builder(this)).setTitle("Exception Log").setMessage("Found Exception in app.\nPlease share logs to developer.").setPositiveButton("Share", (dialog, which) -> onShareClick(this, dialog, which)).setNegativeButton("Not Now", ExceptionView::onNotNowClick).show();
		this.getBinding().sendButton.setOnClickListener(v -> onSendButtonClick(this, v));
	}
}
