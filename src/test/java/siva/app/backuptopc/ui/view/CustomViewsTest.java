/*
 * Robolectric tests of the custom views SButton, SText, SImage and SSwitch. Each view is built
 * from an AttributeSet holding one custom attribute, and the test checks the appearance that value
 * selects. Views are created on a plain activity with the app theme set, and drawables are
 * identified by the resource id their shadow records.
 */
package siva.app.backuptopc.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import siva.app.backuptopc.R;
import unnamed.ThemeColors;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before any view is built, so theme-based colours resolve from AppTheme.
        activity.setTheme(R.style.AppTheme);
    }

    private static AttributeSet attrs(int attr, String value) {
        return Robolectric.buildAttributeSet().addAttribute(attr, value).build();
    }

    @Test
    public void buttonTypePicksBackgroundAndTextColour() {
        SButton positive = new SButton(activity, attrs(R.attr.sbType, "2"));
        // Text colours are compared as exact ints: type 2 must give pure white and type 1 pure
        // black.
        assertEquals(R.drawable.btn_positive, shadowOf(positive.getBackground()).getCreatedFromResId());
        assertEquals(Color.WHITE, positive.getCurrentTextColor());

        SButton plain = new SButton(activity, attrs(R.attr.sbType, "1"));
        assertEquals(R.drawable.btn_default, shadowOf(plain.getBackground()).getCreatedFromResId());
        assertEquals(Color.BLACK, plain.getCurrentTextColor());
    }

    @Test
    public void textModeTwoTakesTheSecondaryColour() {
        // The expected colours come from ThemeColors at run time. Mode 0 falls back to the primary
        // colour.
        assertEquals(ThemeColors.Companion.secondaryColor(),
                new SText(activity, attrs(R.attr.stTextMode, "2")).getCurrentTextColor());
        assertEquals(ThemeColors.Companion.primaryColor(),
                new SText(activity, attrs(R.attr.stTextMode, "0")).getCurrentTextColor());
    }

    @Test
    public void tintModeTintsTheImage() {
        // assertEquals relies on the filter's equality over colour and mode. siTint 0 leaves no
        // filter at all.
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP),
                new SImage(activity, attrs(R.attr.siTint, "1")).getColorFilter());
        assertEquals(null, new SImage(activity, attrs(R.attr.siTint, "0")).getColorFilter());
    }

    @Test
    public void switchStartsFromItsAttributeAndToggles() {
        SSwitch sSwitch = new SSwitch(activity, attrs(R.attr.swOn, "true"));
        assertTrue(sSwitch.on);
        assertEquals(R.drawable.ic_switch_on, shadowOf(sSwitch.getDrawable()).getCreatedFromResId());

        List<Boolean> heard = new ArrayList<>();
        // The listener gets the new state on each click. Starting on, one click turns it off,
        // swaps the drawable and reports false once.
        sSwitch.setSwitchChangeListener(heard::add);
        sSwitch.performClick();
        assertFalse(sSwitch.on);
        assertEquals(R.drawable.ic_switch_off, shadowOf(sSwitch.getDrawable()).getCreatedFromResId());
        assertEquals(List.of(false), heard);
    }
}
