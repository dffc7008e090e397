/*
 * A one-argument Kotlin function that requires a non-null String and otherwise discards it. Its
 * shared INSTANCE stands in for a receive callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreReceived extends Lambda<Unit> implements Function1<String, Unit> {
    public static final IgnoreReceived INSTANCE = new IgnoreReceived();

    public IgnoreReceived() {
        super(1);
    }

    @Override
    public Unit invoke(String str) {
        handle(str);
        return Unit.INSTANCE;
    }

    public final void handle(String it) {
        // Throws NullPointerException naming it when the line is null; otherwise nothing happens.
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
