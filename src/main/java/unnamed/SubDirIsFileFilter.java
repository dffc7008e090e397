/*
 * Singleton predicate that keeps only regular files, so DirectorySizeLoader's tree walk adds
 * nothing for the directories themselves.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubDirIsFileFilter extends Lambda implements Function1
{
    public static final SubDirIsFileFilter INSTANCE = new SubDirIsFileFilter();

    public SubDirIsFileFilter()
    {
        super(1);
    }

    public final boolean isFile(File it)
    {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.isFile();
    }

    @Override
    public Object invoke(Object v)
    {
        // Casts to File and boxes the Boolean result for the Function1 contract.
        return isFile((File) v);
    }
}
