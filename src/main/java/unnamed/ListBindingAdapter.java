/*
 * RecyclerView list adapter with swipe-to-delete-and-undo behaviour, where each row wraps a
 * caller-supplied view binding inside a base layout that holds a content container and an undo
 * button. The helper creates and fills bindings and decides content equality for diffing.
 * scheduleRemoval marks an item as pending, which rebinds it with a red background and a visible
 * undo button, and posts a runnable that fires after the delay. That runnable reports the item's
 * index to the optional listener and then removes the item. Undo cancels the runnable and clears
 * the pending mark. The selected items, the runnables keyed by position text, and the handler are
 * shared across these paths.
 */
package unnamed;

import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ListBindingAdapter<Item, VB extends ViewBinding> extends ListAdapter<Item, ListBindingAdapter<Item, VB>.BindingViewHolder> {

    public final ListBindingAdapter.ViewBindingHelper<Item, VB> helper;
    /**
     * May be null. When set, it receives the item's index just before the item is removed.
     */
    public final Function1<Integer, Unit> onRemoveListener;
    /**
     * Holds the last non-null list passed to submitList. Position and index lookups in this class
     * read from it.
     */
    public List<Item> items;
    /**
     * Items currently waiting for removal. A row whose item is here is drawn in its undo state
     * instead of its normal content.
     */
    public List<Item> selectedItems;
    public final int removeDelayMs;
    public boolean selectionEnabled;
    public final Handler handler;
    /**
     * Keys are String.valueOf of the position at the time of scheduling, so undo finds the
     * runnable by the position the row is bound at.
     */
    public HashMap<String, Runnable> pendingRunnables;

    @Override
    public void submitList(List<Item> list) {
        // A null list clears the displayed list in the superclass but leaves items holding the
        // previous list.
        if (list != null) {
            items = list;
        }
        super.submitList(list);
    }

    public final List<Item> getItems() {
        return this.items;
    }

    public final List<Item> getSelectedItems() {
        return selectedItems;
    }

    public final HashMap<String, Runnable> getPendingRunnables() {
        return pendingRunnables;
    }

    public final boolean isSelected(int position) {
        return this.selectedItems.contains(this.items.get(position));
    }

    public final boolean isEnabled() {
        return this.selectionEnabled;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        Item item = this.items.get(position);

        // Pending rows hide the content container and show the undo button on a red background.
        // helper.bind is not called for them.
        if (this.selectedItems.contains(item)) {
            holder.itemView.setBackgroundColor(0xFFFF0000);
            ((BindingViewHolder) holder).getBaseBinding().container.setVisibility(View.GONE);
            ((BindingViewHolder) holder).getBaseBinding().undoButton.setVisibility(View.VISIBLE);
            ((BindingViewHolder) holder).getBaseBinding().undoButton.setOnClickListener(v -> {
                // Removing and cancelling the posted runnable stops the delayed removal. Without
                // this, the item would still be deleted after the delay even though it is shown
                // again.
                Runnable runnable = pendingRunnables.get(String.valueOf(position));
                pendingRunnables.remove(String.valueOf(position));

                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }

                selectedItems.remove(item);
                // Rebinds at the item's current index rather than the captured position, so the
                // row returns to its normal state.
                notifyItemChanged(items.indexOf(item));
            });
        }
        else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            holder.getBaseBinding().container.setVisibility(View.VISIBLE);

            helper.bind(holder.getBinding(), position, this.getItem(position));

            holder.getBaseBinding().undoButton.setVisibility(View.GONE);
            // A recycled holder keeps its listener, so the listener is cleared here to stop a
            // normal row from undoing an item it no longer shows.
            holder.getBaseBinding().undoButton.setOnClickListener(null);
        }
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewBindingHelper<Item, VB> bindingHelper = helper;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        VB viewBinding = bindingHelper.createBinding(inflater, parent);
        // The helper's binding becomes a child of the base layout's container. The holder's
        // itemView is the base root, which lets background and undo changes apply to the whole
        // row.
        BaseItemBinding sadapterBaseBinding = BaseItemBinding.inflate(LayoutInflater.from(viewBinding.getRoot().getContext()), null, false);
        sadapterBaseBinding.container.addView(viewBinding.getRoot());
        return new BindingViewHolder(viewBinding, sadapterBaseBinding);
    }

    public final class BindingViewHolder extends RecyclerView.ViewHolder {

        public final VB binding;
        public final BaseItemBinding baseBinding;

        public final Item getItem() {
            // A holder that is not bound to a position reports -1, and in that case this returns
            // null instead of looking up an item.
            return this.getAdapterPosition() != -1 ? (Item)getItemAt(ListBindingAdapter.this, this.getAdapterPosition()) : null;
        }

        public final VB getBinding() {
            return this.binding;
        }

        public final BaseItemBinding getBaseBinding() {
            return this.baseBinding;
        }

        public BindingViewHolder(VB viewBinding, BaseItemBinding sadapterBaseBinding) {
            super(sadapterBaseBinding.getRoot());
            this.binding = viewBinding;
            this.baseBinding = sadapterBaseBinding;
            BindingViewHolder holder = this;
            // This runs inside the constructor, before the holder is attached, so the position
            // passed to bindHolder is RecyclerView's no-position value of -1.
            getHelper(ListBindingAdapter.this).bindHolder(viewBinding, holder, this.getAdapterPosition());
        }
    }

    /**
     * The contains check makes repeat calls for the same item no-ops. For example, calling
     * scheduleRemoval(2) twice posts only one runnable.
     */
    public final synchronized void scheduleRemoval(int position) {
        ListBindingAdapter this_ = this;
        Item item = items.get(position);
        if (!selectedItems.contains(item)) {
            selectedItems.add(item);
            notifyItemChanged(position);
            // The runnable captures the item, not the position, so the index is looked up again
            // when it fires after rows may have shifted.
            Runnable runnable = () -> onPendingRemove(this_, item);
            handler.postDelayed(runnable, removeDelayMs);
            pendingRunnables.put(String.valueOf(position), runnable);
        }
    }

    public final void removeItem(int position) {
        // The item is read from the adapter's current list, while the deletion below is made on
        // items by position.
        Item item = this.getItem(position);

        if (this.selectedItems.contains(item)) {
            this.selectedItems.remove(item);
        }

        if (this.items.contains(item)) {
            // This calls List.remove(int), which removes by index and not by object.
            this.items.remove(position);
            this.notifyItemRemoved(position);
        }
    }

    /**
     * Invoked by the delayed runnable. For an item at index 4, the listener gets 4 and then
     * removeItem(4) runs on the same index.
     */
    public static final void onPendingRemove(ListBindingAdapter adapter, Object finalItem) {
        Function1 listener = adapter.onRemoveListener;
        if (listener != null) {
            Integer index = adapter.getItems().indexOf(finalItem);
            listener.invoke(index);
        }
        adapter.removeItem(adapter.getItems().indexOf(finalItem));
    }

    /**
     * Static form of the undo handler with the same steps as the inline listener in
     * onBindViewHolder: drop the runnable, cancel it, unmark the item, then rebind it at its
     * current index.
     */
    public static final void onUndoClick(ListBindingAdapter adapter, int position, Object finalItem, View view) {
        Runnable runnable = (Runnable)adapter.getPendingRunnables().get(String.valueOf(position));
        adapter.getPendingRunnables().remove(String.valueOf(position));
        if (runnable != null) {
            adapter.handler.removeCallbacks(runnable);
        }

        adapter.getSelectedItems().remove(finalItem);
        adapter.notifyItemChanged(adapter.getItems().indexOf(finalItem));
    }

    public static final ViewBindingHelper getHelper(ListBindingAdapter adapter) {
        return adapter.helper;
    }

    public static final Object getItemAt(ListBindingAdapter adapter, int position) {
        return adapter.getItem(position);
    }

    public interface ViewBindingHelper<Item, VB extends ViewBinding> {
        boolean areContentsEqual(Item oldItem, Item newItem);

        void bind(VB binding, final int position, Item item);


        void bindHolder(VB binding, ListBindingAdapter<Item, VB>.BindingViewHolder holder, final int position);

        VB createBinding(LayoutInflater inflater, ViewGroup parent);
    }

    /**
     * Treats items as the same only by reference identity. Content comparison is delegated to the
     * helper's areContentsEqual.
     */
    public static final class BindingDiffCallback<Item, VB extends ViewBinding> extends DiffUtil.ItemCallback<Item> {
        public final ViewBindingHelper<Item, VB> helper;

        public BindingDiffCallback(ViewBindingHelper<Item, VB> sHelper) {
            helper = sHelper;
        }

        @Override
        public boolean areItemsTheSame(Item oldItem, Item newItem) {
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(Item oldItem, Item newItem) {
            return helper.areContentsEqual(oldItem, newItem);
        }
    }

    /**
     * The no-argument Handler is tied to the Looper of the constructing thread, so the adapter
     * must be built on a thread with a Looper, normally the main thread. The delayed removals also
     * run on that thread.
     */
    public ListBindingAdapter(ViewBindingHelper<Item, VB> sHelper, Function1<? super Integer, Unit> onRemoveListener) {
        super(new BindingDiffCallback(sHelper));
        this.onRemoveListener = (Function1<Integer, Unit>)onRemoveListener;
        this.items = (List)(new ArrayList());
        this.selectedItems = (List)(new ArrayList());
        this.removeDelayMs = 3000;
        this.selectionEnabled = true;
        this.handler = new Handler();

        this.pendingRunnables = new HashMap();
        this.helper = sHelper;
    }

    // Default-arguments constructor: bit 2 of the mask drops the remove listener
    public ListBindingAdapter(ViewBindingHelper sHelper, Function1 listener, int mask, DefaultConstructorMarker marker) {
        this(sHelper, (mask & 2) != 0 ? null : listener);
    }
}
