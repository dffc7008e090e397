/*
 * Generic closed interval with a start and an inclusive end. DefaultImpls supplies the emptiness
 * and membership checks as static helpers that take the range.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public interface ClosedRange<T extends Comparable<? super T>> {
    T getStart();

    T getEndInclusive();

    final class DefaultImpls {
        public static <T extends Comparable<? super T>> boolean isEmpty(ClosedRange<T> range) {
            // A range is empty only when start is greater than end. Start equal to end is a
            // one-element range; for example, 5..5 contains 5.
            return range.getStart().compareTo(range.getEndInclusive()) > 0;
        }

        public static <T extends Comparable<? super T>> boolean contains(ClosedRange<T> range, T value) {
            Intrinsics.checkNotNullParameter(value, "value");
            return value.compareTo(range.getStart()) >= 0 && value.compareTo(range.getEndInclusive()) <= 0;
        }
    }
}
