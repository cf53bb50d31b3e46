/*
 * Launcher screen: it applies the stored theme, shows that theme's logo and sets the next
 * daily-tip alarm. After a fixed delay it opens the dashboard and finishes itself, so Back from
 * the dashboard does not return here.
 */
package garbedor.linger;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import garbedor.linger.alarms.AlarmScheduler;
import garbedor.linger.theme.ThemeSettings;

/**
 * The launcher screen: shows the themed logo, schedules the daily tip and opens the dashboard.
 */
public class SplashActivity extends AppCompatActivity {
    private static final long SPLASH_DELAY_MS = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeSettings themeManager = new ThemeSettings(this);
        // setTheme has to run before super.onCreate and setContentView, or the layout is inflated
        // with the manifest theme instead of the stored one.
        setTheme(themeManager.getThemeStyle());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ((ImageView) findViewById(R.id.splash_logo)).setImageResource(themeManager.getThemeLogo());

        // Runs on every launch, but each call replaces the pending alarm, so repeated launches
        // still leave a single tip scheduled.
        new AlarmScheduler(this).scheduleAlarm();

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, DashboardActivity.class));
                // Finishing takes the splash off the back stack.
                finish();
            }
        }, SPLASH_DELAY_MS);
    }
}
