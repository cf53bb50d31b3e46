/*
 * Posts a notification showing one randomly chosen question and answer from the MAIN table when
 * the user's setting allows it, then schedules the next alarm. checkAndNotify is the entry point:
 * showNotification calls loadRandomTip, which fills the question and answer fields that the
 * notification and its tap intent then read. Tapping opens NotifSplashActivity with both strings
 * as extras. A tip with an empty question or answer, including one whose decryption failed, is not
 * shown.
 */
package garbedor.linger.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;

import androidx.core.app.NotificationCompat;

import garbedor.linger.R;
import garbedor.linger.alarms.AlarmScheduler;
import garbedor.linger.db.DatabaseManager;
import garbedor.linger.db.MainDatabaseHelper;
import garbedor.linger.theme.ThemeSettings;
import garbedor.linger.utls.AESUtils;

import java.util.Objects;
import java.util.Random;

public class DailyTipNotifier {
    private Context context;
    private String question;
    private String answer;
    private NotificationManager notificationManager;

    public DailyTipNotifier(Context context) {
        this.context = context;
    }

    /**
     * Counts rows, picks a random id, then reads and decrypts its two text columns. An empty table
     * makes nextInt(0) throw IllegalArgumentException, which propagates after the finally block
     * releases the database.
     */
    private boolean loadRandomTip() {
        boolean tipFound = true;
        question = "";
        answer = "";

        // database helper initialized in here
        MainDatabaseHelper mainDatabaseHelper = new MainDatabaseHelper(context.getApplicationContext());
        try {
            // initializeInstance runs on every call, and openReadDatabase is paired with
            // releaseDatabase in the finally block so the database is released even when a query
            // throws.
            DatabaseManager.initializeInstance(mainDatabaseHelper);

            String query;

            SQLiteDatabase db = DatabaseManager.getInstance().openReadDatabase();

            Cursor cursor = db.rawQuery("Select id from MAIN", null);

            cursor.moveToFirst();

            int wordCount = cursor.getCount();

            cursor.close();

            Random rand = new Random();

            // With 10 rows, randomInt is 0 to 9.
            int randomInt = rand.nextInt(wordCount);

            // Assumes ids run without gaps from 1. With 10 rows this picks an id from 1 to 10.
            query = "Select * from MAIN where id = " + (randomInt + 1);

            Cursor dataCursor = db.rawQuery(query, null);

            if (dataCursor != null) {
                // If no row has the chosen id, both fields stay empty and the method returns
                // false.
                if (dataCursor.moveToFirst()) {
                    String questionCipherText = dataCursor.getString(dataCursor.getColumnIndex("main_body"));


                    try {

                        // A failed decrypt leaves the field empty, which the check below turns
                        // into a false result.
                        question = AESUtils.decrypt(questionCipherText);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String answerCipherText = dataCursor.getString(dataCursor.getColumnIndex("sec_body"));


                    try {
                        answer = AESUtils.decrypt(answerCipherText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                dataCursor.close();
            }
        } finally {
            DatabaseManager.getInstance().releaseDatabase();
        }

        if (question.equals("") || answer.equals(""))
            tipFound = false;

        return tipFound;
    }

    /**
     * Channels exist only from Android 8.0 (O); on older versions the channel id given to the
     * builder has no effect. Creating a channel again with the same id does not reset settings the
     * user has changed.
     */
    private void createChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        String name = "Linger channel";
        String channelID = "garbedor.linger";

        NotificationChannel notificationChannel = new NotificationChannel(channelID, name,
                NotificationManager.IMPORTANCE_LOW);

        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(false);
        notificationChannel.setLightColor(Color.GREEN);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        getNotificationManager().createNotificationChannel(notificationChannel);
    }

    /**
     * Looks up the service once and caches it in the field for later calls.
     */
    private NotificationManager getNotificationManager(){
        if(notificationManager == null){
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return this.notificationManager;
    }

    private void showNotification() {
        if (loadRandomTip()) {

            createChannel();

            // clicking notification to load NotifSplashActivity with Question & Answer data
            final Intent tipIntent = new Intent(Intent.ACTION_MAIN, null);
            tipIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            final ComponentName cn = new ComponentName(context.getApplicationContext().getPackageName(), "garbedor.linger.NotifSplashActivity");
            tipIntent.setComponent(cn);
            tipIntent.putExtra("QUE", question);
            tipIntent.putExtra("ANS", answer);

            tipIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // FLAG_UPDATE_CURRENT with the fixed request code 1 makes an existing PendingIntent
            // take this tip's extras, so a tap opens the latest question and answer.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 1, tipIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Html.fromHtml renders the question in bold followed by the answer; any HTML tags
            // inside the tip text are interpreted as markup too.
            String message = "<b>" + question + "</b>   " + answer;

            Notification notification = new NotificationCompat.Builder(context, "garbedor.linger")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("Did you know?")
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true)
                    .setChannelId("garbedor.linger")
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setContentText(Html.fromHtml(message))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(Html.fromHtml(message)))
                    .build();

            // The fixed id 0 replaces any earlier tip notification instead of adding another.
            Objects.requireNonNull(nm).notify(0, notification);
        }
    }

    /*
     * Show the random notification if user has allowed so in "Settings"
     */
    public void checkAndNotify() {
        //show notifications if user has allowed
        ThemeSettings prefs = new ThemeSettings(context.getApplicationContext());
        if (prefs.getNotifications()) {
            showNotification();
        }

        // The alarm is scheduled whether or not notifications are enabled.
        AlarmScheduler alarmScheduler = new AlarmScheduler(context.getApplicationContext());
        alarmScheduler.scheduleAlarm();
    }
}
