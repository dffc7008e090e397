/*
 * Row binder for the Help dialog's list: each string from the help array becomes a row title, with
 * the row's divider hidden.
 */
package siva.app.backuptopc.controls.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.HelpItemBinding;
import unnamed.ListBindingAdapter;
import kotlin.text.StringsKt;

public final class HelpListAdapter implements ListBindingAdapter.ViewBindingHelper<String, HelpItemBinding> {

    @Override
    public void bind(HelpItemBinding rvBinding, int layoutPosition, String item) {
        rvBinding.divider.setVisibility(View.GONE);
        rvBinding.title.setText(item);
    }

    @Override
    public HelpItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return HelpItemBinding.inflate(inflater, parent, false);
    }

    @Override
    public boolean areContentsEqual(String oldItem, String newItem) {
        // Case-sensitive comparison, so a change in letter case counts as new content.
        return StringsKt.equals(oldItem, newItem, false);
    }

    /**
     * Left empty, so help rows get no click handling.
     */
    @Override
    public void bindHolder(HelpItemBinding rvBinding,
                           ListBindingAdapter<String, HelpItemBinding>.BindingViewHolder sHolder,
                           int layoutPosition) {
    }
}
