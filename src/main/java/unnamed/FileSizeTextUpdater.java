/*
 * Writes one list row's computed size, formatted with an automatically chosen unit, into that
 * row's size text. The value comes from DirectorySizeLoader.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FileSizeTextUpdater extends Lambda implements Function1
{
    public final FileItemBinding binding;

    public FileSizeTextUpdater(FileItemBinding binding)
    {
        super(1);
        this.binding = binding;
    }

    public final void update(long n)
    {
        this.binding.sizeText.setText(StorageHelper.INSTANCE.formatSize(n, StorageHelper.SizeUnit.AUTO));
    }

    @Override
    public Object invoke(Object v)
    {
        // Unboxes any Number to long and returns Unit for the Function1 contract.
        this.update(((Number) v).longValue());
        return Unit.INSTANCE;
    }
}
