/*
 * Builds the intro screen. createBinding inflates the intro layout, and init, after the base
 * class's init, fills the list with one row per help string and wires the done button. The done
 * listener is read at click time, so setOnDoneListener may be called before or after init.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import siva.app.backuptopc.controls.base.HelpListAdapter;

/** The intro's views: the help pages and the done button. It has no drawer. */
public final class IntroUio extends UiObject<IntroBinding> {
    private final Activity activity;
    private final String[] helpList;
    private Function0<Unit> onDoneListener;

    public IntroUio(Activity activity, String[] helpList) {
        this.activity = activity;
        this.helpList = helpList;
    }

    @Override
    public IntroBinding createBinding() {
        // No parent is given, so the root takes no layout parameters from a container when it is
        // inflated.
        return IntroBinding.inflate(LayoutInflater.from(activity), null, false);
    }

    @Override
    protected boolean hasNavDrawer() {
        return false;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ListBindingAdapter<String, HelpItemBinding> adapter =
                new ListBindingAdapter<>(new HelpListAdapter(), null, 2, null);
        getBinding().recyclerView.setAdapter(adapter);
        // The rows appear in the same order as the strings in helpList.
        adapter.submitList(Arrays.asList(helpList));
        getBinding().doneButton.setOnClickListener(view -> {
            // A click before any listener is set does nothing.
            if (onDoneListener != null) {
                onDoneListener.invoke();
            }
        });
    }

    public void setOnDoneListener(Function0<Unit> onDoneListener) {
        this.onDoneListener = onDoneListener;
    }
}
