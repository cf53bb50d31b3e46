package garbedor.linger;

import android.os.Bundle;

import garbedor.linger.theme.ThemeSettings;
import garbedor.linger.theme.ThemedPreferenceActivity;

/**
 * The settings: theme colour, text size, hide answers, notifications and day/night, read back by
 * ThemeSettings.
 */
public class SettingsActivity extends ThemedPreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(new ThemeSettings(this).getThemeStyle());
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
