package siva.app.backuptopc.controls.util;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DecodeFormat;

import unnamed.ExceptionLogger;
import unnamed.ag;
import unnamed.o0;
import unnamed.sl;
import unnamed.wp;
import unnamed.yk;

public class MyAppGlideModule extends o0 {

    @Override
    public void a(@NonNull final Context context, @NonNull ag builder) {
        try {
            // Memory size calculation with a factor of 2.0, feeding the cache size set below.
            sl calculator = new sl.a(context).b(
                    (float) 2.0
            ).a();

            builder.c((new wp()).g(DecodeFormat.PREFER_ARGB_8888));
            builder.e(new yk(calculator.d()));

            // Only error-level messages reach the log.
            builder.d(Log.ERROR);
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
    }
}
