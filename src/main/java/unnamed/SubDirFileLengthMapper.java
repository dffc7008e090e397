/*
 * Singleton function that maps a File to its byte length. DirectorySizeLoader applies it after
 * SubDirIsFileFilter to total the regular files under one list entry.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubDirFileLengthMapper extends Lambda implements Function1
{
    public static final SubDirFileLengthMapper INSTANCE = new SubDirFileLengthMapper();

    public SubDirFileLengthMapper()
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
        // Casts the argument to File and boxes the long result.
        return length((File) v);
    }
}
