/*
 * Consumer for FolderSizeLoader's total. It hides the progress bar that the loader made visible
 * and writes the size, formatted with an automatically chosen unit, into the dialog.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FolderSizeTextUpdater extends Lambda implements Function1
{
    public final FolderDetailsBinding binding;

    public FolderSizeTextUpdater(FolderDetailsBinding binding)
    {
        super(1);
        this.binding = binding;
    }

    public final void update(long size)
    {
        this.binding.progressBar.setVisibility(View.GONE);
        this.binding.sizeText.setText(StorageHelper.INSTANCE.formatSize(size, StorageHelper.SizeUnit.AUTO));
    }

    @Override
    public Object invoke(Object p1)
    {
        // Unboxes any Number to long, so the producer's boxed result is accepted.
        this.update(((Number) p1).longValue());
        return Unit.INSTANCE;
    }
}
