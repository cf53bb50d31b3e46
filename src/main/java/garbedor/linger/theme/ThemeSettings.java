/*
 * Reads the user's appearance and behaviour settings from the default SharedPreferences and turns
 * each stored string into an Android resource id, dimension or boolean. Each getter takes its key
 * and default from string resources and falls back to a fixed value when the stored string is null
 * or a single space. It then switches on that string, and a value outside the known cases leaves
 * the result at 0. Some results also depend on the simple class name of the context, so the same
 * setting gives different resources in different activities. applyDayNightMode needs the context
 * to be an AppCompatActivity.
 */
package garbedor.linger.theme;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import garbedor.linger.R;

public class ThemeSettings {
    private Context context;
    private SharedPreferences preferences;

    public ThemeSettings(Context context) {
        this.context = context;
        // With readAgain false, defaults from R.xml.preferences are written only if they have not
        // been applied before, so saved user choices are not overwritten.
        PreferenceManager.setDefaultValues(this.context, R.xml.preferences, false);
        preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    public int getThemeStyle(){
        String theme_default = context.getResources().getString(R.string.default_theme);
        String theme_key = context.getResources().getString(R.string.theme_key);

        // The default string resource is used only when the key has never been saved; the switch
        // below recognises five theme names.
        String theme = preferences.getString(theme_key, theme_default);

        // A single space is treated like a missing value and mapped to the orange theme.
        if(theme == null || theme.equals(" ")){
            theme = "ORANGE";
        }

        // Stays 0 for an unrecognised theme name, which is not a valid style id.
        int res = 0;
        // The settings screen uses the AppTheme family, all other screens the Base_MyTheme family
        boolean activity_check = context.getClass().getSimpleName().equals("SettingsActivity");
        switch (theme) {
            case "ORANGE":
                res = activity_check ? R.style.AppTheme : R.style.Base_MyTheme;
                break;
            case "BLUE":
                res = activity_check ? R.style.AppThemeBlue : R.style.Base_MyThemeBlue;
                break;
            case "INDIGO":
                res = activity_check ? R.style.AppThemeIndigo : R.style.Base_MyThemeIndigo;
                break;
            case "GREY":
                res = activity_check ? R.style.AppThemeGrey : R.style.Base_MyThemeGrey;
                break;
            case "PINK":
                res = activity_check ? R.style.AppThemePink : R.style.Base_MyThemePink;
                break;
        }

        return res;
    }

    public int getThemeColor(){
        String theme_default = context.getResources().getString(R.string.default_theme);
        String theme_key = context.getResources().getString(R.string.theme_key);

        String theme = preferences.getString(theme_key, theme_default);

        if(theme == null || theme.equals(" ")){
            theme = "ORANGE";
        }

        // Example: a stored "GREY" yields R.color.text_de_emphasized3, a colour resource id that
        // the caller still has to resolve to a colour value.
        int res = 0;
        switch(theme) {
            case "ORANGE":
                res = R.color.Orange_red;
                break;
            case "BLUE":
                res = R.color.Blue;
                break;
            case "INDIGO":
                res = R.color.Indigo;
                break;
            case "GREY":
                res = R.color.text_de_emphasized3;
                break;
            case "PINK":
                res = R.color.DeepPink;
                break;
        }

        return res;
    }

    public int getThemeButtonDrawable(){
        String theme_default = context.getResources().getString(R.string.default_theme);
        String theme_key = context.getResources().getString(R.string.theme_key);

        String theme = preferences.getString(theme_key, theme_default);

        if(theme == null || theme.equals(" ")){
            theme = "ORANGE";
        }

        int res = 0;
        // BLUE and INDIGO share button_red, so these two themes give the same button background.
        switch(theme) {
            case "ORANGE":
                res = R.drawable.button_orange;
                break;
            case "BLUE":
            case "INDIGO":
                res = R.drawable.button_red;
                break;
            case "GREY":
                res = R.drawable.button_cyan;
                break;
            case "PINK":
                res = R.drawable.button_grey;
                break;
        }

        return res;
    }

    public int getThemeAboutIcon(){
        String theme_default = context.getResources().getString(R.string.default_theme);
        String theme_key = context.getResources().getString(R.string.theme_key);

        String theme = preferences.getString(theme_key, theme_default);

        if(theme == null || theme.equals(" ")){
            theme = "ORANGE";
        }

        int res = 0;
        // Same grouping as the button drawable: BLUE and INDIGO both map to aboutred, while GREY
        // and PINK use the cyan and grey variants.
        switch(theme) {
            case "ORANGE":
                res = R.mipmap.about;
                break;
            case "BLUE":
            case "INDIGO":
                res = R.mipmap.aboutred;
                break;
            case "GREY":
                res = R.mipmap.aboutcyan;
                break;
            case "PINK":
                res = R.mipmap.aboutgrey;
                break;
        }

        return res;
    }

    public int getThemeHelpIcon(){
        String theme_default = context.getResources().getString(R.string.default_theme);
        String theme_key = context.getResources().getString(R.string.theme_key);

        String theme = preferences.getString(theme_key, theme_default);

        if(theme == null || theme.equals(" ")){
            theme = "ORANGE";
        }

        int res = 0;
        // Mirrors the mapping in getThemeAboutIcon, using the help icons.
        switch(theme) {
            case "ORANGE":
                res = R.mipmap.help;
                break;
            case "BLUE":
            case "INDIGO":
                res = R.mipmap.helpred;
                break;
            case "GREY":
                res = R.mipmap.helpcyan;
                break;
            case "PINK":
                res = R.mipmap.helpgrey;
                break;
        }

        return res;
    }

    public float getTextSize(){
        String size_default = context.getResources().getString(R.string.default_font_size);
        String size_key = context.getResources().getString(R.string.font_size_key);

        // The stored value names a dimension resource; the switch turns it into that dimension in
        // pixels through getDimension, which scales it by the display metrics.
        String size = preferences.getString(size_key, size_default);

        if(size == null || size.equals(" ")){
            size = "text_size_18";
        }

        // Returns 0.0 when the stored name matches none of the five sizes.
        float res = 0.0F;
        switch(size) {
            case "text_size_15":
                res = context.getResources().getDimension(R.dimen.text_size_15);
                break;
            case "text_size_18":
                res = context.getResources().getDimension(R.dimen.text_size_18);
                break;
            case "text_size_22":
                res = context.getResources().getDimension(R.dimen.text_size_22);
                break;
            case "text_size_26":
                res = context.getResources().getDimension(R.dimen.text_size_26);
                break;
            case "text_size_30":
                res = context.getResources().getDimension(R.dimen.text_size_30);
                break;
        }

        return res;
    }

    public Boolean getHideAnswers(){
        String hideans_default = context.getResources().getString(R.string.default_hideans);
        String hideans_key = context.getResources().getString(R.string.hideans_key);
        // parseBoolean gives true only for "true", ignoring case, so any other default string
        // means false.
        boolean hide_ans = Boolean.parseBoolean(hideans_default);
        // The stored boolean wins, and the parsed default is used only when the key is absent.
        return preferences.getBoolean(hideans_key, hide_ans);
    }

    public Boolean getNotifications(){
        String notif_default = context.getResources().getString(R.string.default_notifications);
        String notif_key = context.getResources().getString(R.string.notifications_key);
        // Same parsing as getHideAnswers: the default counts as true only for the text "true".
        boolean notif = Boolean.parseBoolean(notif_default);
        return preferences.getBoolean(notif_key, notif);
    }

    public int getThemeLogo(){
        String theme_default = context.getResources().getString(R.string.default_theme);
        String theme_key = context.getResources().getString(R.string.theme_key);

        String theme = preferences.getString(theme_key, theme_default);

        if(theme == null || theme.equals(" ")){
            theme = "ORANGE";
        }

        int res = 0;
        String identity = context.getClass().getSimpleName();
        // Splash-like screens show the drawable logo, the rest the launcher icon
        if(identity.equals("SplashActivity") || identity.equals("InAppActivity") || identity.equals("NotifSplashActivity")){
            switch (theme) {
                case "ORANGE":
                    res = R.drawable.logo;
                    break;
                case "BLUE":
                case "INDIGO":
                    res = R.drawable.logored;
                    break;
                case "GREY":
                    res = R.drawable.logocyan;
                    break;
                case "PINK":
                    res = R.drawable.logogrey;
                    break;
            }
        }
        else{
            // Every other screen gets a mipmap icon; an unknown theme leaves res at 0 in either
            // branch.
            switch (theme) {
                case "ORANGE":
                    res = R.mipmap.ic_launcher;
                    break;
                case "BLUE":
                case "INDIGO":
                    res = R.mipmap.ic_logored;
                    break;
                case "GREY":
                    res = R.mipmap.ic_logocyan;
                    break;
                case "PINK":
                    res = R.mipmap.ic_logogrey;
                    break;
            }
        }

        return res;
    }

    public void applyDayNightMode(){
        String night_mode_default = context.getResources().getString(R.string.default_day_night);
        String night_mode_key = context.getResources().getString(R.string.day_night_key);

        String night_mode = preferences.getString(night_mode_key, night_mode_default);

        // The cast throws ClassCastException unless the context is an AppCompatActivity.
        AppCompatDelegate compat = ((AppCompatActivity)context).getDelegate();
        // The app-wide default is reset to day on every call; the local mode set below overrides
        // it for this activity only.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        if(night_mode == null || night_mode.equals(" ")){
            night_mode = "MODE_NIGHT_NO";
        }

        // MODE_NIGHT_AUTO maps to the battery-saver based mode; an unrecognised value sets no
        // local mode, so the activity follows the day default set above.
        switch(night_mode) {
            case "MODE_NIGHT_NO":
                compat.setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case "MODE_NIGHT_YES":
                compat.setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case "MODE_NIGHT_AUTO":
                compat.setLocalNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY);
                break;
        }
    }
}
