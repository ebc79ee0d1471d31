/*
 * Takes push tokens and data messages from Firebase Cloud Messaging and turns each data message
 * into a system notification. A new token is stored through RecordTool, then NewAPI.auth_v2 is
 * called. showNotification copies every data entry into the extras of an intent that opens
 * NewMainActivity, may set the launcher badge, and posts the notification on a high-importance
 * channel.
 */
package com.seltenia.v2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.seltenia.R;
import com.seltenia.Tool.RecordTool;

import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{
  @Override
  public void onNewToken(@NonNull String tk)
  {
    RecordTool.setFirebasePush(this, tk);

    // 如果有需要將新的 token 更新上去
    NewAPI.auth_v2(this, null);
  }
  
  public final void showNotification(Map<String, String> data)
  {
    // The counter advances on each call, so the value is both the PendingIntent request code and
    // the notification id. A new message therefore neither replaces an earlier notification nor
    // reuses its PendingIntent.
    int count = API.getNoticeNumber(MyFirebaseMessagingService.this);
    Bundle  bundle = new Bundle();
    for (String key:data.keySet()) bundle.putString(key, data.get(key));
    try
    {
      // A "data" entry holding JSON with key "b" sets the badge to that number. Malformed JSON is
      // only logged, and the notification is still posted.
      if (data.containsKey("data"))
      {
        JSONObject dataObject = new JSONObject(data.get("data"));
        if (dataObject.has("b")) ShortcutBadger.applyCount(this, dataObject.optInt("b"));
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    Intent intent = new Intent(this, NewMainActivity.class);
    intent.putExtras(bundle);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    int flag = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE;
    PendingIntent pending = PendingIntent.getActivity(this, count, intent, flag);
    // The channel id doubles as the channel name.
    String channelId = getString(R.string.app_name) + "_high";
    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
      .setSmallIcon(R.mipmap.noti_ic_launcher)
      .setContentTitle(data.get("title"))
      .setContentText(data.get("message"))
      .setStyle(new NotificationCompat.BigTextStyle().bigText(data.get("message")))
      .setAutoCancel(true)
      .setSound(defaultSoundUri)
      .setContentIntent(pending)
      .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
      .setPriority(NotificationCompat.PRIORITY_MAX)
      .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
    NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
    if (manager != null)
    {
      // Creating a channel that already exists again does not change its importance, so this is
      // repeated on every message.
      NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
      manager.createNotificationChannel(channel);
      manager.notify(count, builder.build());
    }
  }
  
  @Override
  public void onMessageReceived(@NonNull RemoteMessage remoteMessage)
  {
    // Messages with an empty data map show nothing here.
    if (remoteMessage.getData().size() > 0) showNotification(remoteMessage.getData());
  }
}
