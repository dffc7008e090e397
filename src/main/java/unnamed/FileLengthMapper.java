/*
 * Shared singleton function object that maps a File to its length in bytes.
 * BackupFoldersPresenter2 uses it to sum file sizes under a folder.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FileLengthMapper extends Lambda implements Function1 {
    public static final FileLengthMapper INSTANCE = new FileLengthMapper();

    public final long fileLength(File file) {
        Intrinsics.checkNotNullParameter(file, "it");
        return file.length();
    }

    @Override
    public Object invoke(Object o) {
        // The cast is unchecked, so an argument that isn't a File throws ClassCastException.
        return fileLength((File) o);
    }

    public FileLengthMapper() {
        super(1);
    }
}
