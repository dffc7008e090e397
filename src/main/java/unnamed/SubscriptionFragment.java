/*
 * Shows subscription plans over the navigation drawer's content and reports the outcome.
 * Factory.show creates the fragment, stores the monthly, yearly and dismiss callbacks, and
 * replaces whatever is in the drawer's fragment container. Each purchase button runs its callback
 * and then dismiss, which removes the fragment and runs the dismiss callback. As an AppSettings
 * subscription listener it shows the result in a toast and closes on success; when destroyed it
 * removes itself from AppSettings' listeners.
 */
package unnamed;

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
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/*
    Subscription Fragment offering the subscription plans.
    Three Buttons.
    1. Close
    2. Subscribe Monthly
    3. Subscribe Yearly
*/
public final class SubscriptionFragment extends Fragment
        implements ManagedDialog, AppSettings.SubscriptionListener {

    public static final class Factory {
        public static final Factory INSTANCE = new Factory();

        /**
         * The callbacks are stored before the transaction commits, so they exist before the view
         * and its click handlers do. onDismiss may be null.
         */
        public final ManagedDialog show(@NonNull FragmentManager fragmentManager,
                                        @NonNull NavDrawerBinding navDrawerBinding,
                                        @NonNull Function0<Unit> onSubsMonthly,
                                        @NonNull Function0<Unit> onSubsYearly,
                                        Function0<Unit> onDismiss) {

            SubscriptionFragment subscriptionFragment = new SubscriptionFragment();
            subscriptionFragment.setOnSubsMonthly(onSubsMonthly);
            subscriptionFragment.setOnSubsYearly(onSubsYearly);
            subscriptionFragment.setOnDismiss(onDismiss);
            fragmentManager.beginTransaction().replace(navDrawerBinding.fragmentContainer.getId(), subscriptionFragment)
                    .commit();
            return subscriptionFragment;
        }
    }

    /**
     * Assigned in onViewCreated; getBinding throws until then.
     */
    public LayoutSubscriptionBinding binding;

    public Function0<Unit> onSubsMonthly;
    public Function0<Unit> onSubsYearly;
    public Function0<Unit> onDismiss;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This local binding only creates the view; the field is filled from the returned view in
        // onViewCreated.
        LayoutSubscriptionBinding binding = LayoutSubscriptionBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Once removed here, later subscription results no longer reach this fragment through
        // AppSettings.
        unregister();
        super.onDestroy();
    }

    public final void unregister() {
        // The contains check makes this do nothing when the fragment is not in the list.
        if (AppSettings.INSTANCE.getListeners().contains(this)) {
            AppSettings.INSTANCE.getListeners().remove(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        this.binding = LayoutSubscriptionBinding.bind(view);

        // Intercept the touch so it doesn't go to the previous screen
        getBinding().getRoot().setOnClickListener(view1 -> {});

        // Close only dismisses; neither purchase callback runs.
        getBinding().closeButton.setOnClickListener(view1 -> this.dismiss());

        // Monthly pricing
        getBinding().monthlyButton.setOnClickListener(view1 -> {
            // The callback runs first and then dismiss, which also runs onDismiss; the yearly
            // button uses the same order.
            getOnSubsMonthly().invoke();
            this.dismiss();
        });

        // Yearly pricing
        getBinding().yearlyButton.setOnClickListener(view1 -> {
            getOnSubsYearly().invoke();
            this.dismiss();
        });
    }

    /**
     * Lateinit-style access: before onViewCreated this throws UninitializedPropertyAccessException
     * instead of returning null.
     */
    public final LayoutSubscriptionBinding getBinding() {
        LayoutSubscriptionBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    /**
     * This throws the same way if no monthly callback was set, for example when Factory.show was
     * bypassed; getOnSubsYearly works the same way.
     */
    public final Function0<Unit> getOnSubsMonthly() {
        Function0<Unit> onSubsMonthly = this.onSubsMonthly;
        if (onSubsMonthly == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onSubsMonthly");
            throw null;
        }
        return onSubsMonthly;
    }

    public final Function0<Unit> getOnSubsYearly() {
        Function0<Unit> onSubsYearly = this.onSubsYearly;
        if (onSubsYearly == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onSubsYearly");
            throw null;
        }
        return onSubsYearly;
    }

    public final void setBinding(LayoutSubscriptionBinding binding) {
        this.binding = binding;
    }

    public final void setOnDismiss(Function0<Unit> onDismiss) {
        this.onDismiss = onDismiss;
    }

    public final void setOnSubsMonthly(Function0<Unit> onSubsMonthly) {
        this.onSubsMonthly = onSubsMonthly;
    }

    public final void setOnSubsYearly(Function0<Unit> onSubsYearly) {
        this.onSubsYearly = onSubsYearly;
    }

    @Override
    public void onSubscriptionResult(boolean isSubscribed) {
        Logger.INSTANCE.e("Is subscribed :: " + isSubscribed);
        if (isSubscribed) {
            Toaster.INSTANCE.show("Subscription successful, Thank you.");
            // isVisible prevents a second removal when the result arrives while the fragment is
            // not shown.
            if(isVisible()) {
                this.dismiss();
            }
        } else {
            // A failed result leaves the plans open so the user can choose again.
            Toaster.INSTANCE.show("Subscription failure, try again.");
        }
    }

    public final void dismiss() {
        // Each step is null-checked. Without an activity nothing is removed, but onDismiss below
        // still runs.
        FragmentActivity activity = getActivity();
        if(activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if(fragmentManager != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                if(fragmentTransaction != null) {
                    FragmentTransaction t = fragmentTransaction.remove(this);
                    if(t != null) {
                        t.commit();
                    }
                }
            }
        }
        Function0<Unit> onDismiss = this.onDismiss;
        if(onDismiss != null) {
            onDismiss.invoke();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false after dismissing a visible fragment and true when it is not visible; the
        // ManagedDialog caller decides what each value means.
        if (isVisible()) {
            this.dismiss();
            return false;
        }
        return true;
    }
}
