/*
 * Help screen that steps through three title and description slides. The slide field holds the
 * current index. The button's listener advances it, and showSlide redraws both texts and the
 * button label from it. On the last slide the button reads Done and closes the screen.
 */
package garbedor.linger;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import garbedor.linger.theme.ThemeSettings;

/**
 * The help slides, one at a time; Next becomes Done on the last one, which closes the screen.
 */
public class WelcomeActivity extends AppCompatActivity {
    /**
     * TITLES and TEXTS are parallel arrays read at the same index, so they must stay the same
     * length; the last index is taken from TITLES.length.
     */
    private static final int[] TITLES = {R.string.slide_1_title, R.string.slide_2_title, R.string.slide_3_title};
    private static final int[] TEXTS = {R.string.slide_1_desc, R.string.slide_2_desc, R.string.slide_3_desc};

    private int slide;
    private TextView titleView;
    private TextView textView;
    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(new ThemeSettings(this).getThemeStyle());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        titleView = (TextView) findViewById(R.id.slide_title);
        textView = (TextView) findViewById(R.id.slide_desc);
        nextButton = (Button) findViewById(R.id.next_button);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three slides the last index is 2, so the button closes the screen there
                // instead of advancing, and slide never goes past the ends of the arrays.
                if (slide == TITLES.length - 1) {
                    finish();
                } else {
                    slide++;
                    showSlide();
                }
            }
        });
        // The first slide shown is slide 0, since the field starts at 0.
        showSlide();
    }

    private void showSlide() {
        titleView.setText(TITLES[slide]);
        textView.setText(TEXTS[slide]);
        nextButton.setText(slide == TITLES.length - 1 ? R.string.done : R.string.next);
    }
}
