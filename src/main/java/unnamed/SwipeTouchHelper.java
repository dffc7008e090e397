/*
 * Attaches itself to the list in its constructor and allows swiping rows left or right, with no
 * dragging. A swipe asks the list's adapter, which must be a ListBindingAdapter, to schedule the
 * removal of that row.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Swiping a row of a ListBindingAdapter list away schedules its removal, which can be undone. */
public final class SwipeTouchHelper<T> extends ItemTouchHelper.SimpleCallback {
    private final RecyclerView recyclerView;

    public SwipeTouchHelper(Context context, RecyclerView recyclerView) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.recyclerView = recyclerView;
        new ItemTouchHelper(this).attachToRecyclerView(recyclerView);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // NO_POSITION comes back when the row has no adapter position, for example during a
        // pending adapter update, and the swipe is then ignored.
        if (position != RecyclerView.NO_POSITION) {
            ((ListBindingAdapter<?, ?>) recyclerView.getAdapter()).scheduleRemoval(position);
        }
    }
}
