/*
 * Sets theme, font size, night mode and hidden answers through the settings screen's own
 * preferences, then checks that a freshly started main screen applies each of them. Night mode is
 * judged by the luminance of the theme's background, and the reveal card by the contrast of its
 * text. Switching night mode off and starting again must give a light background.
 */
package garbedor.linger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import garbedor.linger.theme.ThemeSettings;

public class SettingsTest extends AppTest {

    @Test
    public void settingsChosenOnTheScreenAreAppliedByEveryScreen() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((ListPreference) settings.findPreference(app.getString(R.string.theme_key))).setValue("BLUE");
        ((ListPreference) settings.findPreference(app.getString(R.string.font_size_key))).setValue("text_size_30");
        ((ListPreference) settings.findPreference(app.getString(R.string.day_night_key))).setValue("MODE_NIGHT_YES");
        ((CheckBoxPreference) settings.findPreference(app.getString(R.string.hideans_key))).setChecked(true);
        assertEquals(R.style.AppThemeBlue, new ThemeSettings(settings).getThemeStyle());

        handOver(2, " ", " ", 0);
        MainActivity main = startMain();
        TypedValue primary = new TypedValue();
        main.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(main.getColor(R.color.Blue), primary.data);
        float size = main.getResources().getDimension(R.dimen.text_size_30);
        assertEquals(size, ((TextView) main.findViewById(R.id.question)).getTextSize(), 0.01f);
        // Relative luminance runs from 0 for black to 1 for white, so below 0.2 means a dark night
        // background.
        assertTrue(backgroundLuminance(main) < 0.2);
        TextView reveal = main.findViewById(R.id.revealAnswer);
        int card = ((ColorDrawable) reveal.getBackground()).getColor();
        // The reveal text must stay readable on its card, with a contrast ratio above 4.5 to 1.
        assertTrue(ColorUtils.calculateContrast(reveal.getCurrentTextColor(), card) > 4.5);
        assertTrue(new ThemeSettings(main).getHideAnswers());

        // Only night mode changes; a new main screen is started to pick it up.
        setPreference(R.string.day_night_key, "MODE_NIGHT_NO");
        assertTrue(backgroundLuminance(startMain()) > 0.8);
    }

    /**
     * Resolves the theme's colorBackground to a colour int and returns its relative luminance.
     */
    private static double backgroundLuminance(MainActivity main) {
        TypedValue background = new TypedValue();
        main.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        return ColorUtils.calculateLuminance(background.data);
    }
}
