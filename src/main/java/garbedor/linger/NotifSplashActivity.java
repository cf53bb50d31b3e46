/*
 * Shows one question and its answer, passed as the QUE and ANS extras, on a themed screen with the
 * theme's logo, name color and button style. Open starts SplashActivity as a fresh launcher task.
 * Close only finishes this screen. Both buttons then end the whole process with `System.exit(0)`.
 */
package garbedor.linger;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import garbedor.linger.theme.ThemeSettings;

public class NotifSplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        ThemeSettings themeManager = new ThemeSettings(this);
        // The theme is applied before `super.onCreate` so the inflated layout uses it.
        setTheme(themeManager.getThemeStyle());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notif_splash);
        Intent intent = getIntent();
        String question = intent.getStringExtra("QUE");
        String answer = intent.getStringExtra("ANS");

        TextView questionView = (TextView) findViewById(R.id.question_text);
        TextView answerView = (TextView) findViewById(R.id.answer_text);

        questionView.setText(question);
        answerView.setText(answer);

        ((ImageView) findViewById(R.id.imageLogo)).setImageResource(themeManager.getThemeLogo());

        TextView nameView = (TextView) findViewById(R.id.linger_name);
        // `getThemeColor` returns a color resource id, which is resolved to a color value here.
        nameView.setTextColor(getResources().getColor(themeManager.getThemeColor()));


        // One animation instance is shared by both buttons.
        final Animation fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);

        Button openButton = ((Button) findViewById(R.id.btnopen));
        openButton.setText(getString(R.string.openapp));
        openButton.setBackgroundResource(themeManager.getThemeButtonDrawable());

        // Close button
        Button closeButton = ((Button) findViewById(R.id.btncancel));
        closeButton.setText(getString(R.string.close));
        closeButton.setBackgroundResource(themeManager.getThemeButtonDrawable());

        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(fadeAnimation);
                Intent intent = new Intent(Intent.ACTION_MAIN, null);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // The target is named by its class-name string, so it must match the activity's
                // declared name.
                ComponentName cn = new ComponentName(getApplicationContext().getPackageName(), "garbedor.linger.SplashActivity");
                intent.setComponent(cn);
                // NEW_TASK with CLEAR_TASK starts the launcher activity in a task cleared of
                // earlier activities.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                NotifSplashActivity.this.finish();
                // The process is killed right after the launch request, so SplashActivity comes up
                // in a new process.
                System.exit(0);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(fadeAnimation);
                NotifSplashActivity.this.finish();
                System.exit(0);
            }
        });

    }
}
