/*
 * Singleton helper for storage paths and size strings, which also holds a shared, mutable static
 * list of backup folder entities. formatSize sends a byte count to the formatter for the chosen
 * unit. The KB, MB and GB formatters use binary divisors, while AUTO uses decimal steps of 1000.
 */
package unnamed;

import android.os.Environment;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import siva.app.backuptopc.controls.room.BackupFolderEntity;
import kotlin.NoWhenBranchMatchedException;
import kotlin.math.MathKt;

public final class StorageHelper {
    public static final StorageHelper INSTANCE = new StorageHelper();
    public static final List<BackupFolderEntity> backupFolders = (List)(new ArrayList());

    public enum SizeUnit {
        AUTO, KB, MB, GB;
    }

    public static List<BackupFolderEntity> getBackupFolders() {
        return backupFolders;
    }

    public final String formatSize(long size, SizeUnit type) {
        String result;
        switch (type) {
            case AUTO:
                result = formatAuto(size);
                break;
            case KB:
                result = formatKb(size);
                break;
            case MB:
                result = formatMb(size);
                break;
            case GB:
                result = formatGb(size);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    public final String formatKb(long size) {
        StringBuilder builder = new StringBuilder();
        // Integer division truncates, so 1500 bytes becomes "1  KB". The suffix here has two
        // spaces.
        builder.append(size / 1024L);
        builder.append("  KB");
        return builder.toString();
    }

    public final String formatMb(long size) {
        StringBuilder builder = new StringBuilder();
        // 1048576 is 1024 × 1024. For example, 3,000,000 bytes gives "2 MB".
        builder.append(size / 1048576L);
        builder.append(" MB");
        return builder.toString();
    }

    public final String formatGb(long size) {
        // 1.073741824E9 is 1024³.
        double gigabytes = (double)size / 1.073741824E9D;

        StringBuilder builder = new StringBuilder();
        MathKt.roundToLong(100.0D * gigabytes);
        // Rounds to one decimal place. For example, 1.26 GB becomes roundToLong(12.6) = 13, which
        // is then divided by 10 to give 1.3.
        builder.append(MathKt.roundToLong(10.0D * gigabytes) / 10.0D);
        builder.append(" GB");
        return builder.toString();
    }

    public final String getExternalStoragePath() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        return path;
    }

    public final String formatAuto(long size) {
        // Values strictly between -1000 and 1000 are printed as whole bytes, such as "512 B".
        if ((long) -1000 < size && size < 1000L) {
            return size + " B";
        } else {
            CharacterIterator ci = (CharacterIterator) (new StringCharacterIterator("kMGTPE"));

            // The iterator starts at 'k', and each division by 1000 moves it up one prefix. The
            // 999950 bound moves up a unit any value that would otherwise print as 1000.0. For
            // example, 1,500,000 divides once to 1500 and prints "1.5 MB".
            while (size <= -999950L || size >= 999950L) {
                size /= (long) 1000;
                ci.next();
            }

            // String.format uses the default locale, so the decimal separator can be a comma.
            String formatted = String.format("%.1f %cB", Arrays.copyOf(new Object[]{size / 1000.0D, ci.current()}, 2));
            return formatted;
        }
    }
}
