package garbedor.linger.alarms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import garbedor.linger.notify.DailyTipNotifier;

/**
 * Reached by the daily alarm: shows the tip and schedules the next one.
 */
public class DailyTipReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new DailyTipNotifier(context).checkAndNotify();
    }
}
