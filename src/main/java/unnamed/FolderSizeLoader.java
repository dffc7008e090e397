/*
 * Producer for the folder details total. It makes the dialog's progress bar visible, then sums the
 * lengths of all regular files under the controller's folder, using the Dir filter and mapper
 * singletons. FolderSizeTextUpdater hides the bar again once the total arrives.
 */
package unnamed;

import android.view.View;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.SequencesKt;

public final class FolderSizeLoader extends Lambda implements Function0
{
    public final FolderDetailsBinding binding;
    public final FolderDetailsDialogController controller;

    public FolderSizeLoader(FolderDetailsBinding binding, FolderDetailsDialogController controller)
    {
        super(0);
        this.binding = binding;
        this.controller = controller;
    }

    public final long computeSize()
    {
        binding.progressBar.setVisibility(View.VISIBLE);
        // The walk yields the root as well. If the folder is a plain file, it passes the filter
        // and its own length is the result.
        return SequencesKt.sumOfLong(SequencesKt.map(SequencesKt.filter(FilesKt.walkTopDown(controller.getFolder()), DirIsFileFilter.INSTANCE), DirFileLengthMapper.INSTANCE));
    }

    @Override
    public Object invoke()
    {
        return this.computeSize();
    }
}
