/*
 * Orders File objects by their getName() strings; any other element type fails the cast with
 * ClassCastException.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class FileNameComparator<T> implements Comparator<T> {
	@Override
	public final int compare(T a, T b) {
		return ComparisonsKt.compareValues(((File) a).getName(), ((File) b).getName());
	}
}
