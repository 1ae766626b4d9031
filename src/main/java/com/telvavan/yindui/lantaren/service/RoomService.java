/*
 * Runs an Android foreground service that keeps a room session alive while the app is in the
 * background. A caller binds with newIntent and createConnection; once connected, the connection
 * starts the same service, has it post its foreground notification, then unbinds, which leaves a
 * started service running. When the user removes the app's task, the service leaves the room
 * through LantaRenManager, and on destroy it drops its foreground state.
 */
package com.telvavan.yindui.lantaren.service;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.lantaren.activity.RoomActivity;

import app.manager.LantaRenManager;

import app.util3.Logger;
import app.util3.NotificationChannels;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class RoomService extends Service {

    private final static String TAG = "RoomService_";

    public static Intent newIntent() {
        Intent intent = new Intent();
        intent.setClass(App.getInstance(), RoomService.class);
        return intent;
    }

    /**
     * The binding is used only to reach the service instance; the cast to RoomBinder works only
     * when the service runs in the caller's process.
     */
    public static ServiceConnection createConnection() {
        return new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder binder) {
                RoomService roomService = ((RoomService.RoomBinder) binder).getService();
                // From Android O, a service started through startForegroundService must call
                // startForeground soon after, and the showForegroundNotification call just below
                // does that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    App.getInstance().startForegroundService(RoomService.newIntent());
                } else {
                    App.getInstance().startService(RoomService.newIntent());
                }
                roomService.showForegroundNotification();
                // The service keeps running after unbinding because it was also started above.
                App.getInstance().unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }

            @Override
            public void onBindingDied(ComponentName name) {

            }

            @Override
            public void onNullBinding(ComponentName name) {

            }
        };
    }

    /**
     * startForeground rejects an id of zero, and reusing one id makes each call replace the same
     * notification.
     */
    private final int notificationId = 0x01;
    private RoomBinder binder;

    public RoomService() {
        binder = new RoomService.RoomBinder();
    }

    public void showForegroundNotification() {
        Intent intentNotify = new Intent();
        intentNotify.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentNotify.setClass(RoomService.this, RoomActivity.class);
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with this request code;
        // FLAG_IMMUTABLE is required from Android 12 on.
        PendingIntent contentIntent = PendingIntent.getActivities(
                RoomService.this,
                0,
                new Intent[]{intentNotify},
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        Notification.Builder builder = new Notification.Builder(RoomService.this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getResources().getString(R.string.text_notification_title))
                .setContentText(getResources().getString(R.string.text_notification_content))
                .setContentIntent(contentIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            // On Android O and later a notification needs an existing channel, so createChannels
            // runs only when this channel id is missing.
            if (notificationManager.getNotificationChannel("channel_room_keep") == null) {
                NotificationChannels.createChannels();
            }
            builder.setChannelId("channel_room_keep");
        } else {
            // Older versions have no channels, so sound is turned off on the notification itself.
            builder.setSound(null);
        }

        Notification notification = builder.build();
        startForeground(notificationId, notification);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
        Logger.log(TAG, "onDestroy");
    }

    @Override
    public void onCreate() {
        Logger.log(TAG, "onCreate");
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.log(TAG, "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Logger.log(TAG, "用户杀进程");
        LantaRenManager.getInstance().leaveRoom();

    }

    /**
     * Local binder that hands back the outer service instance.
     */
    public class RoomBinder extends Binder {
        public RoomService getService() {
            return RoomService.this;
        }
    }
}
