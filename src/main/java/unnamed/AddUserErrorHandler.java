package unnamed;

import org.apache.ftpserver.ftplet.FtpException;

public final class AddUserErrorHandler extends Lambda implements Function1 {
    public static final AddUserErrorHandler INSTANCE = new AddUserErrorHandler();

    public AddUserErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object ftpException) {
        handle((FtpException) ftpException);
        return Unit.INSTANCE;
    }

    public final void handle(FtpException e) {
        NullChecks.checkNotNull(e, "e");
        AppLogger.INSTANCE.error("Error while adding FTP user..!");
    }
}
