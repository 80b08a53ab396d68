/*
 * Receives Firebase Cloud Messaging callbacks. onMessageReceived parses the data payload into a
 * JSONObject and passes it to sendPushNotification. That method reads title, message and image
 * from a nested data object and shows a notification through MyNotificationManager that opens
 * Home. onNewToken saves each refreshed token through the PrefernecesLog singleton.
 */
package com.cynonia.schools.CloudMessaging;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.cynonia.schools.Acitvities.Home;
import com.cynonia.schools.Classes.PrefernecesLog;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Data Payload: " + remoteMessage.getData().toString());

            try {
                // The JSONObject is built from the string form of the payload map, and
                // sendPushNotification then looks for a nested data object inside it.
                JSONObject json = new JSONObject(remoteMessage.getData().toString());
                sendPushNotification(json);
            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e.getMessage());
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
        // The token is only stored locally here; nothing in this class sends it to a server.
        storeToken(token);
    }

    private void storeToken(String token) {
        //save token in shared preferences
        PrefernecesLog.getInstance(getApplicationContext()).saveDeviceToken(token);
    }
    private void sendPushNotification(JSONObject json) {
        //optionally we can display the json into log
        Log.e(TAG, "Notification JSON " + json.toString());

        try {
            //getting the json data
            JSONObject data = json.getJSONObject("data");

            //parsing json data
            String title = data.getString("title");
            // getString throws JSONException when a key is absent, so a payload missing title,
            // message or image ends in the log line below, not in a notification.
            String message = data.getString("message");
            String imageUrl = data.getString("image");

            MyNotificationManager mNotificationManager = new MyNotificationManager(getApplicationContext());
            // Tapping the notification opens Home; the intent carries no extras from the payload.
            Intent intent = new Intent(getApplicationContext(), Home.class);
            // Only the literal text "null" selects the small notification. Any other value,
            // including an empty string, takes the big path and triggers an image download.
            if (imageUrl.equals("null")) {
                mNotificationManager.showSmallNotification(title, message, intent);
            } else {
                mNotificationManager.showBigNotification(title, message, imageUrl, intent);
            }

        } catch (JSONException e) {
            Log.e(TAG, "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }
}
