/*
 * A stateless singleton callback that receives the FtpException from a failed attempt to add an
 * FTP user and logs one fixed error line, returning Unit so Kotlin code can call it as a
 * one-argument function.
 */
package unnamed;

import org.apache.ftpserver.ftplet.FtpException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddUserErrorHandler extends Lambda implements Function1 {
    public static final AddUserErrorHandler INSTANCE = new AddUserErrorHandler();

    public AddUserErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object ftpException) {
        // The cast throws ClassCastException for any argument that is not an FtpException.
        handle((FtpException) ftpException);
        return Unit.INSTANCE;
    }

    public final void handle(FtpException e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Only the fixed message is logged; e is checked for null but its details are not written
        // out.
        Logger.INSTANCE.error("Error while adding FTP user..!");
    }
}
