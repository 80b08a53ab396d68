/*
 * Builds and posts two kinds of notification: a big-picture one with a downloaded image and a
 * small one with the launcher icon. Each show method first registers the channel, wraps the
 * caller's intent in a PendingIntent, builds the notification with NotificationCompat, and posts
 * it under a fixed id. Because the ids are fixed, a new big notification replaces the previous big
 * one, and a new small one replaces the previous small one, while one of each can be shown side by
 * side.
 */
package com.cynonia.schools.CloudMessaging;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.Html;

import androidx.core.app.NotificationCompat;

import com.cynonia.schools.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyNotificationManager {

    /**
     * Each id serves as both the PendingIntent request code and the notify id for its notification
     * kind.
     */
    public static final int ID_BIG_NOTIFICATION = 234;
    public static final int ID_SMALL_NOTIFICATION = 235;
    private Context mCtx;
    /**
     * The same channel id is passed to createNotificationChannel and to both builders. On API 26
     * and above, a notification whose channel was never created is not shown, so these uses must
     * stay identical.
     */
    private static final String NEW_LESSON_CHANNEL_ID = "";
    public MyNotificationManager(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * The image is downloaded synchronously on the calling thread. Calling from the FCM worker
     * thread works, but calling from the main thread would raise NetworkOnMainThreadException
     * inside getBitmapFromURL.
     */
    public void showBigNotification(String title, String message, String url, Intent intent) {
        createNotificationChannel();
        // FLAG_UPDATE_CURRENT makes an existing PendingIntent with the same request code take on
        // this intent's extras instead of keeping the old ones.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(mCtx, ID_BIG_NOTIFICATION, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(title);
        // The summary has HTML markup turned into plain text, while setContentText below gets the
        // message with any markup left in.
        bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());
        // getBitmapFromURL returns null when the download fails with an IOException, so the
        // picture may be absent.
        bigPictureStyle.bigPicture(getBitmapFromURL(url));
        Notification notification;
        notification = new NotificationCompat.Builder(mCtx)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setTicker(title)
                .setWhen(0)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)
                .setContentTitle(title)
                .setStyle(bigPictureStyle)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setLargeIcon(BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.ic_stat_notification))
                .setContentText(message)
                .setChannelId(NEW_LESSON_CHANNEL_ID)
                .build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager notificationManager = (NotificationManager) mCtx.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(ID_BIG_NOTIFICATION, notification);
    }

    /**
     * Needs no network access; it uses only the launcher icon and the given texts.
     */
    public void showSmallNotification(String title, String message, Intent intent) {
        createNotificationChannel();
        Notification notification;
        PendingIntent resultPendingIntent = PendingIntent.getActivity(mCtx, ID_SMALL_NOTIFICATION, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification = new NotificationCompat.Builder(mCtx)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(title)
                .setWhen(0)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)
                .setContentTitle(title)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(mCtx.getResources(), R.mipmap.ic_launcher))
                .setContentText(message)
                .setChannelId(NEW_LESSON_CHANNEL_ID)
                .build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager notificationManager = (NotificationManager) mCtx.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(ID_SMALL_NOTIFICATION, notification);
    }

    /**
     * Opens an HTTP(S) connection, decodes the response body into a Bitmap, and closes the stream
     * and the connection. A malformed URL is a MalformedURLException, which is an IOException, so
     * it also returns null. decodeStream returns null for data it cannot decode. Unchecked
     * exceptions are not caught here and propagate up to the catch in sendPushNotification.
     */
    private Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            // Close and disconnect run only on success; on an exception the method returns from
            // the catch without reaching them.
            input.close();
            connection.disconnect();
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Runs before every post. Re-creating a channel that already exists does not reset the user's
     * settings for it, so repeated calls are allowed. Below API 26 it does nothing, and the
     * builder's channel id is ignored there.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "New lesson";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(NEW_LESSON_CHANNEL_ID, name, importance);
            NotificationManager notificationManager = (NotificationManager) mCtx.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
