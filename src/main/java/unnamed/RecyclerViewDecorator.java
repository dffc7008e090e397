/*
 * Adds a vertical DividerItemDecoration to the given list as soon as it is constructed. The object
 * is not needed afterwards, and constructing it twice for one list adds two dividers.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import siva.app.backuptopc.R;

/** Draws the app's divider between the rows of a vertical list. */
public final class RecyclerViewDecorator {
    public RecyclerViewDecorator(RecyclerView recyclerView) {
        DividerItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.rv_divider);
        // If the drawable can't be loaded, the decoration keeps its default divider.
        if (divider != null) {
            decoration.setDrawable(divider);
        }
        recyclerView.addItemDecoration(decoration);
    }
}
