/*
 * Consumer for ListLoader's result. It submits a non-null file list to the folder details adapter
 * and ignores null, which ListLoader returns when the folder cannot be listed.
 */
package unnamed;

import java.io.File;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FolderListSubmitter extends Lambda implements Function1
{
    public final ListBindingAdapter<File, FileItemBinding> listAdapter;

    public FolderListSubmitter(ListBindingAdapter<File, FileItemBinding> listAdapter)
    {
        super(1);
        this.listAdapter = listAdapter;
    }

    public final void submit(List<File> list)
    {
        if (list != null)
            listAdapter.submitList(list);
    }

    @Override
    public Object invoke(Object p1)
    {
        // Unchecked cast of the argument to a list of files; returns Unit for the Function1
        // contract.
        this.submit((List<File>) p1);
        return Unit.INSTANCE;
    }
}
