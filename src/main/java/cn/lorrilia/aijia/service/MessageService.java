/*
 * Runs a long-lived service that keeps a socket connection to a push server open and reads voice
 * messages aloud. Each onStartCommand reads the merchant code from StoreHelper and passes it to
 * NorravioImClient.init, together with MessageService.class and NetworkHealthyHandler.class. It
 * then moves the service to the foreground. Incoming datagrams arrive in messageHandle, which
 * re-parses them as ResponseData and hands their text to TtsUtils. onDestroy disconnects the
 * client and disposes the connect subscription.
 */
package cn.lorrilia.aijia.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.utils.TtsUtils;
import cn.lorrilia.baselibrary.http.RxUtils;
import cn.lorrilia.baselibrary.model.net.ResponseData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norravio.im.client.NorravioImClient;
import com.norravio.im.inf.MessageProcessor;
import com.norravio.im.model.Datagram;
import com.norravio.im.model.YunlanClientInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 长连接维持类
 */
public class MessageService extends Service implements MessageProcessor {

    public static final String TAG = "MessageService";
    /**
     * Set in onCreate and used by getNotification, which Android only calls after onCreate through
     * onStartCommand.
     */
    private Context mContext;
    private static final int NOTIFY_ID = 10;

    /**
     * Prepared for the high-importance CHANNEL_ID channel in initNotification; the foreground
     * notification is built separately in getNotification.
     */
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotificationManager;

    private static final String CHANNEL_ID = "app_notice";
    private static final CharSequence CHANNEL_NAME = "app_notice_channel";

    /**
     * Holds the subscription from the latest createUser call, so onDestroy can dispose it.
     */
    private Disposable mDisposable;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "onCreate: ");
        mContext = this;
        initNotification();
    }

    private void initNotification() {
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // 与版本有关
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(false);
            channel.enableLights(false);
            mNotificationManager.createNotificationChannel(channel);
        }
        mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
    }

    /**
     * 定义灰色保活策略服务；
     */
    public static class GrayInnerService extends Service {

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            startForeground(GRAY_SERVICE_ID, new Notification());
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    /**
     * Shared by both services, so their startForeground calls post under one notification ID.
     */
    private static final int GRAY_SERVICE_ID = 1001;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand: ");
        // Runs on every start command, including the null-intent restart that START_STICKY allows,
        // so the client is initialised again each time.
        createUser();
        // Below API 25 the inner service is started before this one enters the foreground; both
        // branches use the same ID and notification.
        if (Build.VERSION.SDK_INT < 25) {
            startService(new Intent(this, GrayInnerService.class));
            startForeground(GRAY_SERVICE_ID, getNotification());
        } else {
            startForeground(GRAY_SERVICE_ID, getNotification());
        }
        return START_STICKY;
    }

    private Notification getNotification() {
        //sdk版本高于android8的，需要加通道
        Notification notification;
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Uses the platform builder with a Context; on API 26 and up the channel is attached
        // through setChannelId.
        Notification.Builder backNotificationBuilder = new Notification.Builder(mContext);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "foreground_id";
            String name = "foreground_name";
            NotificationChannel linkChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
            linkChannel.enableVibration(false);
            backNotificationBuilder.setChannelId(id);
            linkChannel.setVibrationPattern(new long[]{0});
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(linkChannel);
            }
        }
        // startForeground rejects a notification without a small icon.
        backNotificationBuilder.setSmallIcon(android.R.drawable.stat_notify_chat);
        backNotificationBuilder.setVibrate(new long[]{0});
        backNotificationBuilder.setShowWhen(false);
        backNotificationBuilder.setAutoCancel(false);

        // No title or text is set, so the notification carries only its icon and the silent
        // settings above.
        notification = backNotificationBuilder.build();
        return notification;
    }

    @Override
    public void connnetionReady(YunlanClientInfo client) {
    }

    @Override
    public void messageHandle(Datagram message) {
        Log.e(TAG, "messageHandle: " + JSON.toJSONString(message));
        // Serialises the Datagram to JSON and back to map its fields onto ResponseData; fields
        // with no match stay null.
        ResponseData responseData = JSONObject.parseObject(JSONObject.toJSONString(message), ResponseData.class);
        // Expects every datagram to carry svcCont, message and data; if any level is missing, the
        // chain throws NullPointerException out of this callback.
        ResponseData.SvcContBean.MessageBean.DataBean data = responseData.getSvcCont().getMessage().getData();
        boolean voicePlayer = StoreHelper.instance(this).getVoicePlayer();
        // A message is spoken only when its type is exactly "voice" and the stored voice switch is
        // on. Calling equals on the literal keeps a null type from throwing.
        if ("voice".equals(data.getMessageType()) && voicePlayer) {
            // TtsUtils is a shared singleton, so the speed is set to 1.0 before every announcement
            // instead of relying on its last value.
            TtsUtils.getInstance().setSpeed(1.0f);
            TtsUtils.getInstance().speak(data.getMessage());
        }

    }

    @Override
    public void obtionStoreMessageEndHandle(Datagram message) {

    }

    /**
     * Observable.just reads the merchant code at once on the calling thread, and a null code makes
     * just throw there. Init runs later inside map, on the scheduler set by rxSchedulerHelper. Its
     * exceptions are caught and printed, so the stream still emits "" and the empty subscriber
     * sees success.
     */
    private void createUser() {//连接socket服务器
        //获取商户编号
        mDisposable = Observable.just(StoreHelper.instance(this).getStoreInfo().getMerchantCode())
                .map(storeCode -> {
                    try {
                        NorravioImClient.getInstance()
                                .init("pos.example", 8888, storeCode, MessageService.class, NetworkHealthyHandler.class, "android", "收银APP");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return "";
                })
                .compose(RxUtils.rxSchedulerHelper()).subscribe(String -> {
                });
    }


    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy: ");
        // Disconnects before the subscription is disposed, so a live connection is closed even if
        // init already finished.
        NorravioImClient.getInstance().disConnect();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
            stopSelf();
        }
        // Null when the service was only bound and never started, because createUser never ran.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.e(TAG, "onBind: ");
        // A plain Binder exposes no methods, so bound clients get nothing to call; the work is
        // driven by start commands.
        return new Binder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.e(TAG, "onUnbind: ");
        return super.onUnbind(intent);
    }
}
