/*
 * Glide cache key that combines the application version signature with the night-mode bits of the
 * current configuration, so images cached in light and dark mode are kept apart. create builds the
 * key from a Context. equals and hashCode use both parts, and updateDiskCacheKey feeds both into
 * the digest.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.bumptech.glide.util.Util;

public final class UiModeCacheKey implements Key {

    public final int uiMode;
    public final Key originalKey;

    public UiModeCacheKey(int uiMode, Key originalKey) {
        this.uiMode = uiMode;
        this.originalKey = originalKey;
    }

    @NonNull
    public static Key create(@NonNull Context context) {
        Key originalKey = ApplicationVersionSignature.obtain(context);
        // Only the night-mode bits of uiMode are kept, so other UI mode changes, such as the
        // device type bits, leave the key unchanged.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new UiModeCacheKey(uiMode, originalKey);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        originalKey.updateDiskCacheKey(messageDigest);
        // uiMode is appended as four big-endian bytes after the original key's bytes, so keys that
        // differ only in mode give different digests.
        messageDigest.update(ByteBuffer.allocate(Integer.BYTES).putInt(uiMode).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UiModeCacheKey) {
            UiModeCacheKey that = (UiModeCacheKey) o;
            return uiMode == that.uiMode && originalKey.equals(that.originalKey);

        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(originalKey, uiMode);
    }
}
