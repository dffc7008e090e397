/*
 * Singleton function that maps a File to its byte length. FolderSizeLoader applies it after
 * DirIsFileFilter to total the regular files under a folder.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DirFileLengthMapper extends Lambda implements Function1
{
    public static final DirFileLengthMapper INSTANCE = new DirFileLengthMapper();

    public DirFileLengthMapper()
    {
        super(1);
    }

    public final long length(File it)
    {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.length();
    }

    @Override
    public Object invoke(Object v)
    {
        // Generic entry point: casts the argument to File and boxes the long result.
        return length((File) v);
    }
}
