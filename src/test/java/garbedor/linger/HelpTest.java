/*
 * Walks the three-slide help screen. Each tap on the next button advances the title and
 * description, and the last slide relabels the button as done. One more tap then finishes the
 * activity.
 */
package garbedor.linger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HelpTest extends AppTest {

    @Test
    public void helpShowsTheSlidesInTurnAndClosesAtTheEnd() {
        WelcomeActivity help = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TextView title = help.findViewById(R.id.slide_title);
        TextView text = help.findViewById(R.id.slide_desc);
        Button next = help.findViewById(R.id.next_button);
        assertEquals(help.getString(R.string.slide_1_title), title.getText().toString());
        assertEquals(help.getString(R.string.slide_1_desc), text.getText().toString());

        next.performClick();
        assertEquals(help.getString(R.string.slide_2_title), title.getText().toString());
        next.performClick();
        assertEquals(help.getString(R.string.slide_3_desc), text.getText().toString());
        assertEquals(help.getString(R.string.done), next.getText().toString());

        // On the last slide the same button closes the screen instead of advancing.
        next.performClick();
        assertTrue(help.isFinishing());
    }
}
