/*
 * Wraps the app's private preferences file, which holds one boolean flag. The flag reads as true
 * until false is stored, and writes go through apply().
 */
package garbedor.linger.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small flags of the app kept in SharedPreferences.
 */
public class PrefsStore {
    private static final String PREFS_NAME = "linger_prefs";
    private static final String FIRST_TIME_QUESTION = "first_time_question";
    private SharedPreferences preferences;

    public PrefsStore(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** True until setFirstTimeQuestion(false) is stored. */
    public boolean isFirstTimeQuestion() {
        return preferences.getBoolean(FIRST_TIME_QUESTION, true);
    }

    public void setFirstTimeQuestion(boolean firstTime) {
        // apply() writes to disk in the background, but a later read from the same preferences
        // already sees the new value.
        preferences.edit().putBoolean(FIRST_TIME_QUESTION, firstTime).apply();
    }
}
