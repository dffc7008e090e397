/*
 * View binding for the frag_subscription layout. inflate builds the view tree, and bind looks up
 * five child views by ID, throwing if any one is missing. Only the root, the close image and the
 * monthly and yearly buttons are kept in fields. The two text views are checked for presence but
 * not stored.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.backuptopc.R;
import siva.app.backuptopc.ui.view.SButton;
import siva.app.backuptopc.ui.view.SImage;
import siva.app.backuptopc.ui.view.SText;

public final class LayoutSubscriptionBinding implements ViewBinding {

    @NonNull
    public final SImage closeButton;

    @NonNull
    public final SButton monthlyButton;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SButton yearlyButton;

    /**
     * Argument order is root, close image, monthly button, yearly button, description text, title
     * text, and the last two are not kept.
     */
    public LayoutSubscriptionBinding(@NonNull ConstraintLayout constraintLayout, @NonNull SImage sImage, @NonNull SButton sButton, @NonNull SButton sButton2, @NonNull SText sText, @NonNull SText sText2) {
        this.root = constraintLayout;
        this.closeButton = sImage;
        this.monthlyButton = sButton;
        this.yearlyButton = sButton2;
    }

    @NonNull
    public static LayoutSubscriptionBinding bind(@NonNull View view) {
        // id always holds the ID of the current lookup, so the exception names the first missing
        // view. For example, if ivClose exists but sbSubsMonthly does not, id is
        // R.id.sbSubsMonthly when the throw runs.
        int id = R.id.ivClose;
        SImage sImage = (SImage) ViewBindings.findChildViewById(view, R.id.ivClose);
        if (sImage != null) {
            id = R.id.sbSubsMonthly;
            SButton sButton = (SButton) ViewBindings.findChildViewById(view, R.id.sbSubsMonthly);
            if (sButton != null) {
                id = R.id.sbSubsYearly;
                SButton sButton2 = (SButton) ViewBindings.findChildViewById(view, R.id.sbSubsYearly);
                if (sButton2 != null) {
                    id = R.id.tvDescription;
                    SText sText = (SText) ViewBindings.findChildViewById(view, R.id.tvDescription);
                    if (sText != null) {
                        id = R.id.tvTitle;
                        SText sText2 = (SText) ViewBindings.findChildViewById(view, R.id.tvTitle);
                        if (sText2 != null) {
                            // The cast requires the bound view itself to be a ConstraintLayout;
                            // any other type throws ClassCastException.
                            return new LayoutSubscriptionBinding((ConstraintLayout) view, sImage, sButton, sButton2, sText, sText2);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static LayoutSubscriptionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent can supply layout params without the view
        // being added yet.
        View view = layoutInflater.inflate(R.layout.frag_subscription, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true. The view is added before
            // bind runs, so a missing child throws after it is already in the parent.
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
