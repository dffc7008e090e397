/*
 * Shared singleton function object that keeps only regular files. BackupFoldersPresenter2 uses it
 * to skip directories when summing folder sizes.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IsFileFilter extends Lambda implements Function1 {
    public static final IsFileFilter INSTANCE = new IsFileFilter();

    public final boolean isRegularFile(File file) {
        Intrinsics.checkNotNullParameter(file, "it");
        return file.isFile();
    }

    @Override
    public Object invoke(Object o) {
        return isRegularFile((File) o);
    }

    public IsFileFilter() {
        super(1);
    }
}
