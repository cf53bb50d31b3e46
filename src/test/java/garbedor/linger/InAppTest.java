/*
 * Checks that the remove-ads screen stays unpaid while the billing processor owns nothing, and
 * turns paid once the product is marked owned. BillingProcessor.purchase always reports billing
 * unavailable, so tapping buy changes nothing. Ownership comes only from markOwned, whose set is
 * static and shared by every test.
 */
package garbedor.linger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class InAppTest extends AppTest {

    @Test
    public void purchaseScreenStaysUnpaidUntilTheProductIsOwned() {
        ActivityController<InAppActivity> controller = Robolectric.buildActivity(InAppActivity.class).setup();
        InAppActivity inApp = controller.get();
        TextView status = inApp.findViewById(R.id.productIDtext);
        Button buy = inApp.findViewById(R.id.purchaseButton);
        // No listing: the price appended to the label stays blank.
        assertEquals(inApp.getString(R.string.remove_ads_button) + "  ", buy.getText().toString());
        assertEquals(inApp.getString(R.string.remove_ads_text), status.getText().toString());

        buy.performClick();
        assertEquals(inApp.getString(R.string.remove_ads_text), status.getText().toString());
        assertEquals(View.VISIBLE, buy.getVisibility());
        assertFalse(app.isPremium());

        // The owned set outlives this test, so the finally block unmarks the product for the tests
        // that follow.
        BillingProcessor.markOwned(app.getRemoveAdsSku(), true);
        try {
            // Pausing and resuming the screen is what makes it read ownership again here.
            controller.pause().resume();
            assertEquals(inApp.getString(R.string.removed_ads_text), status.getText().toString());
            assertEquals(View.GONE, buy.getVisibility());
            assertTrue(app.isPremium());
        } finally {
            BillingProcessor.markOwned(app.getRemoveAdsSku(), false);
        }
    }
}
