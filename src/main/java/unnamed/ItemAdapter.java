/*
 * Adapts a RecyclerView to a Delegate and only forwards to it. The delegate gives the row count
 * and creates a new binding for each view holder, and on each bind it fills the row's data and
 * then attaches its listeners. Holder keeps the binding, so a recycled row is refilled without
 * looking its views up again.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** A list adapter whose delegate counts, creates and fills the rows. */
public final class ItemAdapter<VB extends ViewBinding> extends RecyclerView.Adapter<ItemAdapter.Holder<VB>> {

    public interface Delegate<VB extends ViewBinding> {
        int getItemCount();

        void bindData(VB binding, int position);

        VB createBinding(ViewGroup parent, int viewType);

        void bindListeners(VB binding, RecyclerView.ViewHolder holder, int position);
    }

    public static final class Holder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
        public final VB binding;

        public Holder(VB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final Delegate<VB> delegate;

    public ItemAdapter(Delegate<VB> delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getItemCount() {
        return delegate.getItemCount();
    }

    @Override
    public Holder<VB> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder<>(delegate.createBinding(parent, viewType));
    }

    @Override
    public void onBindViewHolder(Holder<VB> holder, int position) {
        // Data is bound before listeners, and both steps get the same binding. The listener step
        // also receives the holder itself.
        delegate.bindData(holder.binding, position);
        delegate.bindListeners(holder.binding, holder, position);
    }
}
