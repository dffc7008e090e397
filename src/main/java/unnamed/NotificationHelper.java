/*
 * Builds and posts the backup's notifications on one channel, which the constructor registers so
 * an instance is usable at once. The create methods return builders that the caller passes to
 * showNotification with an id. Reusing an id replaces the notification on screen, so repeated
 * progress builders update one entry until cancelNotification removes it.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import siva.app.backuptopc.R;

/** The backup's notifications: its progress, and its success, which opens the app when tapped. */
public final class NotificationHelper {
    private static final String CHANNEL_ID = "backup";

    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
        // Channels exist only from Android O on, and older versions ignore the builder's channel
        // id. Registering an id that already exists adds no second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.backup), NotificationManager.IMPORTANCE_LOW);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    public NotificationCompat.Builder createProgressNotification(String title, String text, int progress) {
        // Progress counts out of 100, so 45 fills the bar to 45 percent. The notification is
        // ongoing, so it can't be swiped away, and it alerts only once, so later updates under the
        // same id stay quiet.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_wifi_on)
                .setContentTitle(title)
                .setContentText(text)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(100, progress, false);
    }

    public NotificationCompat.Builder createSuccessNotification(String title, String text, PendingIntent onTap) {
        // Tapping fires onTap, and auto-cancel then removes the notification.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_wifi_on)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(onTap)
                .setAutoCancel(true);
    }

    public void showNotification(int id, NotificationCompat.Builder builder) {
        NotificationManagerCompat.from(context).notify(id, builder.build());
    }

    public void cancelNotification(int id) {
        NotificationManagerCompat.from(context).cancel(id);
    }
}
