/*
 * Checks that Glide picks up the app's Glide module: a fresh request's options equal the module's
 * defaults, which ask for ARGB_8888 decoding and nothing else.
 */
package siva.app.backuptopc.controls.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.request.RequestOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyAppGlideModuleTest {

    @Test
    public void glideTakesTheModulesDefaultRequestOptions() {
        Context context = RuntimeEnvironment.getApplication();
        // A new request builder starts from the app-wide default request options.
        Options options = Glide.with(context).asDrawable().getOptions();

        // Without the module Glide's default request options hold no option at all.
        assertNotEquals(new Options(), options);
        // Equal to options holding only the ARGB_8888 format preference.
        assertEquals(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).getOptions(), options);
    }
}
