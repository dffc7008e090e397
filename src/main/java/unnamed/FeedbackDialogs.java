/*
 * Full-screen feedback form hosted as a fragment. FolderDetailsLauncher.show swaps it into the
 * navigation drawer's fragment container. onViewCreated wires the root, cancel and send clicks,
 * and send validates the name and then the message before handing an email intent to a chooser.
 * dismiss removes the fragment through the activity's fragment manager and then runs the optional
 * dismiss callback. As an AppSettings.SubscriptionListener it reports results with toasts, and
 * onDestroy takes it out of AppSettings' listeners.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import siva.app.backuptopc.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FeedbackDialogs extends Fragment implements ManagedDialog, AppSettings.SubscriptionListener
{

    /**
     * Stored in onViewCreated from the created view. Read it only through getBinding, which throws
     * until then.
     */
    public FeedbackBinding binding;
    @Nullable
    public Function0<Unit> onDismissListener;

    public static final class FolderDetailsLauncher
    {
        public static final FolderDetailsLauncher INSTANCE = new FolderDetailsLauncher();

        public static ManagedDialog showWithDefaults(FolderDetailsLauncher launcher, FragmentManager fragmentManager, NavDrawerBinding navDrawerBinding, Function0 function0, int i, Object obj)
        {
            // Bit 2 of the mask means the dismiss callback was omitted.
            if ((i & 4) != 0)
                function0 = null;

            return launcher.show(fragmentManager, navDrawerBinding, function0);
        }

        @NonNull
        public final ManagedDialog show(@NonNull FragmentManager fragmentManager, @NonNull NavDrawerBinding navDrawerBinding, @Nullable Function0<Unit> onDismiss)
        {
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            Intrinsics.checkNotNullParameter(navDrawerBinding, "navDrawerBinding");

            // A new instance is created on each call. replace() drops whatever fragment occupies
            // the drawer's container, and commit() only schedules the change, so this fragment's
            // view does not exist yet when it is returned.
            FeedbackDialogs feedbackDialogs = new FeedbackDialogs();
            feedbackDialogs.setOnDismissListener(onDismiss);
            fragmentManager.beginTransaction().replace(navDrawerBinding.fragmentContainer.getId(), feedbackDialogs).commit();
            return feedbackDialogs;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with the fragment's own inflater rather than the parameter, and not attached,
        // because the framework adds the returned root itself. This binding is not kept;
        // onViewCreated rebuilds one from the view.
        FeedbackBinding binding = FeedbackBinding.inflate(getLayoutInflater(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "inflate(layoutInflater, container, false).root");
        return binding.getRoot();
    }

    @Override
    public void onDestroy()
    {
        // Leaves AppSettings' listeners before the fragment is torn down, so no later subscription
        // result reaches a destroyed fragment.
        unregisterFromSubscriptions();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(view, "view");
        FeedbackBinding binding = FeedbackBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        // From here on getBinding succeeds, so every click handler below can read the inputs.
        setBinding(binding);

        getBinding().getRoot().setOnClickListener((view1) -> FeedbackDialogs.onRootClick(view1));
        getBinding().cancelButton.setOnClickListener((view1) -> FeedbackDialogs.onCancelClick(FeedbackDialogs.this, view1));
        getBinding().sendButton.setOnClickListener((view1) -> FeedbackDialogs.onSendClick(FeedbackDialogs.this, view1));
    }

    @Override
    public void onSubscriptionResult(boolean isFail)
    {
        // A true argument takes the success branch: a thank-you toast, plus closing the form if it
        // is on screen. False only shows a retry toast.
        Logger.INSTANCE.error("Is subscribed :: " + isFail);
        if (isFail)
        {
            Toaster.INSTANCE.show("Subscription successful, Thank you.");
            // The visibility check keeps dismiss, and with it the dismiss callback, from running
            // for a form that is not shown.
            if (isVisible())
            {
                dismiss();
            }
        } else
        {
            Toaster.INSTANCE.show("Subscription failure, try again.");
        }
    }

    public static final void onRootClick(View it)
    {
        // Empty listener; makes the root consume clicks.
    }

    public static final void onCancelClick(@NonNull FeedbackDialogs this$0, View it)
    {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    public static final void onSendClick(@NonNull FeedbackDialogs this$0, View it)
    {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Fields are checked in order, and the first empty one gets an error and stops the send.
        // For example, when both are empty only the name field is marked.
        if (this$0.getBinding().nameInput.getTextString().length() == 0)
        {
            this$0.getBinding().nameLayout.setError("Enter Name");
            return;
        }
        if (this$0.getBinding().messageInput.getTextString().length() == 0)
        {
            this$0.getBinding().messageLayout.setError("Enter Message");
            return;
        }

        // ACTION_SENDTO with a bare mailto: URI restricts the targets to mail apps. The recipient,
        // the subject (the app_name string plus " Feedback") and the body travel as extras.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, this$0.requireContext().getString(R.string.app_name) + " Feedback");
        // trimIndent drops the blank first and last lines and the common 16-space indent. For
        // example, name Ann and message Hi give a line with Name, a tab-wrapped colon and Ann,
        // then a blank line, a Message line, a blank line, and Hi.
        intent.putExtra(Intent.EXTRA_TEXT, StringsKt.trimIndent("\n" +
                "                Name\t:\t" + this$0.getBinding().nameInput.getTextString() + "\n                " +
                "\n" +
                "                Message\t:\n                " +
                "\n" +
                "                " + this$0.getBinding().messageInput.getTextString() + "\n                "));
        // Wrapping the intent in a chooser shows the app picker on every send instead of going
        // straight to a default mail app.
        this$0.startActivity(Intent.createChooser(intent, "Select Email App"));
    }

    @Override
    public boolean onBackPressed()
    {
        // A visible form dismisses itself and returns false; otherwise it returns true without
        // doing anything.
        if (this.isVisible())
        {
            this.dismiss();
            return false;
        }
        return true;
    }

    public final void dismiss()
    {
        FragmentManager fragmentManager;

        // The activity is null once the fragment is detached, and any null in this chain skips the
        // removal. The dismiss callback below still runs in every case.
        FragmentActivity activity = this.getActivity();
        FragmentTransaction fragmentTransaction = null;

        if (activity != null)
        {
            fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null)
            {
                fragmentTransaction = fragmentManager.beginTransaction();
                if (fragmentTransaction != null)
                {
                    fragmentTransaction = fragmentTransaction.remove(this);
                    if (fragmentTransaction != null)
                        fragmentTransaction.commit();

                }
            }
        }

        if (this.onDismissListener != null)
            this.onDismissListener.invoke();
    }

    public final FeedbackBinding getBinding()
    {
        // Before onViewCreated the field is null and this throws
        // UninitializedPropertyAccessException, so the following return is never reached.
        if (binding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
        return binding;
    }


    public final void unregisterFromSubscriptions()
    {
        // Removes this fragment from AppSettings' listener collection only if it is present.
        if (AppSettings.INSTANCE.getListeners().contains(this))
            AppSettings.INSTANCE.getListeners().remove(this);
    }

    public final void setBinding(FeedbackBinding feedbackBinding)
    {
        // Rejects null, so the property that getBinding reads is never reset to an unset state.
        Intrinsics.checkNotNullParameter(feedbackBinding, "<set-?>");
        binding = feedbackBinding;
    }

    public final void setOnDismissListener(@Nullable Function0<Unit> onDismissListener)
    {
        this.onDismissListener = onDismissListener;
    }
}
