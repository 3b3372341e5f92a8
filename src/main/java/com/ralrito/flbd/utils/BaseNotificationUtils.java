/*
 * Registers notification channels and posts simple text notifications that use the launcher icon.
 * createNotificationChannel has an effect only on Android 8.0 and above. There, a notification
 * from sendChatMsg appears only if a channel with the id hardcoded in that method was registered
 * first.
 */
package com.ralrito.flbd.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ralrito.flbd.R;

public class BaseNotificationUtils {
    /**
     * 创建通知渠道（Android 8.0及以上）
     * @param channelId   渠道id
     * @param channelName 渠道名称
     * @param Importance  重要程度
     * @param context     上下文
     */
    public static void createNotificationChannel(String channelId, String channelName, int Importance, Context context){
        // Channels do not exist below Android 8.0, so the call does nothing there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, Importance);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }



    public static void sendChatMsg(String title, String msg, Context context) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // 以当前时间作为通知id，每条消息单独显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This channel id must match one registered through createNotificationChannel, or
            // Android 8.0 and above will not show the notification.
            Notification notification = new NotificationCompat.Builder(context, "smartdotim")
                    .setLargeIcon(bitmap)
                    .setContentTitle(title)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setContentText(msg)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .build();
            // Casting the millisecond clock to int keeps only its low 32 bits, so an id can be
            // negative; two messages posted in the same millisecond share an id and the second
            // replaces the first.
            notificationManager.notify((int) System.currentTimeMillis(), notification);
        } else {
            // The pre-8.0 builder takes no channel id; the priority and defaults set on it decide
            // how the notification alerts.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setLargeIcon(bitmap);
            builder.setContentTitle(title);
            builder.setContentText(msg);
            builder.setPriority(Notification.PRIORITY_MAX);
            builder.setWhen(System.currentTimeMillis());
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setAutoCancel(true);
            builder.setFullScreenIntent(null, true);
            Notification notification = builder.build();
            notificationManager.notify((int) System.currentTimeMillis(), notification);  // 通过通知管理器来发起通知
        }
    }
}
