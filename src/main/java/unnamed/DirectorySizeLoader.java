/*
 * Producer that sizes one entry of the folder details list. A directory yields the sum of the
 * regular files beneath it, and anything else yields its own length.
 */
package unnamed;

import java.io.File;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.SequencesKt;

public final class DirectorySizeLoader extends Lambda implements Function0
{
    public final File file;

    public DirectorySizeLoader(File file)
    {
        super(0);
        this.file = file;
    }

    public final long computeSize()
    {
        // Example: a folder holding 100- and 250-byte files, plus a subfolder with a 50-byte file,
        // yields 400. The walk includes the folder itself, but the isFile filter drops it and
        // every subdirectory.
        return this.file.isDirectory() ?
                SequencesKt.sumOfLong(SequencesKt.map(SequencesKt.filter(FilesKt.walkTopDown(this.file), SubDirIsFileFilter.INSTANCE), SubDirFileLengthMapper.INSTANCE)) :
                this.file.length();
    }

    @Override
    public Object invoke()
    {
        return this.computeSize();
    }
}
