/*
 * Hooks the driver app into the application lifecycle: the ServiceProvider annotation registers it
 * as an ApplicationLifecycleListener, and the host calls onCreate, onTerminate and onProcessExit.
 * onCreate sets up configuration, APM, maps, H5, location reporting, recording, messaging, smart
 * calls and other SDKs in a fixed order on the calling thread. It sends a small batch of work
 * (nav-back view, driver utilities, background TTS, deferred init, home cache) to a background
 * thread, which runs alongside the rest of onCreate. The messaging SDK gets this object's
 * callback, net-message handler and card factory, and the subscriber is registered only while the
 * message-scheme toggle is on. The shutdown hooks act only in the main process: onTerminate
 * unregisters the subscriber and starts the report service, and onProcessExit moves reporting to
 * the foreground if an order is being served.
 */
package com.peltelin.driver.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.sdk.business.api.AbstractApplicationLifecycleListener;
import com.didi.sdk.business.api.AccountServiceProvider;
import com.didi.sdk.business.api.ApiLogger;
import com.didi.sdk.business.api.AppBackgroundMonitor;
import com.didi.sdk.business.api.ApplicationLifecycleListener;
import com.didi.sdk.business.api.ApplicationLifecycleParams;
import com.didi.sdk.business.api.BusinessServiceManager;
import com.didi.sdk.business.api.ConfigServiceProvider;
import com.didi.sdk.business.api.HomeCacheServiceProvider;
import com.didi.sdk.business.api.LoginInfo;
import com.didi.sdk.business.api.LoginStore;
import com.didi.sdk.business.api.NoticeServiceProvider;
import com.didi.sdk.business.api.UserTagService;
import com.didi.sdk.business.api.report.ReportServiceManager;
import com.didi.sdk.business.api.serving.ServingServiceProvider;
import com.didi.sdk.business.core.broadorder.api.BroadOrderServiceProvider;
import com.didi.sdk.business.core.carstatus.api.CarStatusServiceProvider;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;
import com.didi.sdk.business.core.locationreport.api.LocationReportServiceProvider;
import com.didi.sdk.business.core.safety.collect.SafetyCollectManager;
import com.didi.sdk.business.core.msg.api.MsgServiceProvider;
import com.didi.sdk.business.core.msg.api.config.MsgCallback;
import com.didi.sdk.business.core.msg.api.config.MsgConfig;
import com.didi.sdk.business.core.msg.api.config.NetMessageHandler;
import com.didi.sdk.business.core.msg.api.hundredseventysevenikpsbxm.Holder;
import com.didi.sdk.business.core.msg.api.hundredseventysevenikpsbxm.ICardFactory;
import com.didi.sdk.business.core.msg.msgbox.MsgBoxActivity;
import com.didi.sdk.business.core.msg.scheme.toggle.MsgSchemeToggle;
import com.didi.sdk.business.core.msg.subscriber.MsgSubscriber;
import com.didi.sdk.business.core.smartcall.api.SmartCallServiceProvider;
import com.didi.sdk.business.core.smartcall.api.config.CallView;
import com.didi.sdk.business.core.smartcall.api.config.ICreateSmartCallView;
import com.didi.sdk.business.core.smartcall.api.config.IOpenNotification;
import com.didi.sdk.business.core.smartcall.api.config.IUploadCallStatus;
import com.didi.sdk.business.core.smartcall.api.config.SmartCallConfig;
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity;
import com.didi.sdk.foundation.msg_audio_player.MsgAudioPlayer;
import com.didi.sdk.foundation.net.NetEntity;
import com.didi.sdk.tools.utils.ThreadUtils;
import com.didi.sdk.tools.widgets.graystyle.GreyStyleManager;
import com.didi.speech.res.SpeechResManager;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.didichuxing.gallery.GalleryInitializer;
import com.didiglobal.verify.VerifyInitializer;
import com.peltelin.driver.R;
import com.peltelin.driver.app.third.apm.ApmInitializer;
import com.peltelin.driver.app.third.audiorecorder.AudioRecordServingCacheManager;
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper;
import com.peltelin.driver.app.third.bridge.BridgeInitializer;
import com.peltelin.driver.app.third.deferred.DeferredInitializer;
import com.peltelin.driver.app.third.drn.DRNInitHelper;
import com.peltelin.driver.app.third.h5.H5Initializer;
import com.peltelin.driver.app.third.map.MapInitHelper;
import com.peltelin.driver.app.third.omega.OmegaInitHelper;
import com.peltelin.driver.app.third.pay.PayInitHelper;
import com.peltelin.driver.app.third.order.OrderActivityInitializer;
import com.peltelin.driver.app.third.queue.QueueInitializer;
import com.peltelin.driver.gray.GrayWhitePages;
import com.peltelin.driver.gray.cache.GrayCacheProvider;
import com.peltelin.driver.gray.net.DriverGreyStyleFlagRequest;
import com.peltelin.driver.message.HHCardFactory;
import com.peltelin.driver.message.net.NetMessageProcessor;
import com.peltelin.driver.order_serving.StatusBroadcaster;
import com.peltelin.driver.other.config.ConfigInitializer;
import com.peltelin.driver.smartcall.CallIngLayout;
import com.peltelin.driver.smartcall.SmartCallingBiz;
import com.peltelin.driver.util.DeviceUtils;
import com.peltelin.driver.util.DriverUtils;
import com.peltelin.driver.util.NavBackManager;
import com.peltelin.driver.util.SimpleActivityLifecycleCallbacks;

import org.json.JSONObject;

/**
 * Driver 应用生命周期内的初始化操作
 */
@ServiceProvider(value = ApplicationLifecycleListener.class)
public class DriverApplicationDelegate extends AbstractApplicationLifecycleListener {

    /**
     * Log tag used when onProcessExit records the offline upload.
     */
    private static final String TAG = "DriverApplicationDelegate";

    /**
     * A single instance is kept so that onTerminate unregisters the same subscriber object that
     * onCreate registered.
     */
    private final MsgSubscriber msgSubscriber =
            new MsgSubscriber();
    /**
     * Arguments are forwarded by position, so statusCode arrives as returnCode and requestCode as
     * msgId in handleNetMessage.
     */
    private final NetMessageHandler netMessageHandler =
            (msgType, statusCode, requestCode, netEntity) ->
                    handleNetMessage(msgType, statusCode, requestCode, netEntity);

    /**
     * Card creation goes through the static createMsgCard, which builds a new HHCardFactory for
     * every card requested.
     */
    private final ICardFactory cardFactory =
            DriverApplicationDelegate::createMsgCard;

    /**
     * Set at the start of onCreate and read by handleNetMessage; it holds the Application, not an
     * Activity.
     */
    private Context appContext;

    /**
     * Supports nav type 1 only. For type 1 it returns the layout hh_main_view_nav_back_layout and
     * looks up nav_back_tv in it. For any other type, for example 2, it returns -1 as the layout
     * and null as the view.
     */
    private NavBackManager.NavBackViewProvider navBackViewProvider =
            new NavBackManager.NavBackViewProvider() {
                @Override
                public int getLayoutRes(int navType) {
                    if (navType == 1) {
                        return R.layout.hh_main_view_nav_back_layout;
                    }
                    return -1;
                }

                @Override
                public TextView findNavBackView(int navType, View v) {
                    if (navType == 1) {
                        return v.findViewById(R.id.nav_back_tv);
                    }
                    return null;
                }
            };

    /**
     * 处理消息SDK回调消息
     */
    private final MsgCallback msgCallback = new MsgCallback() {
        // Answers the message SDK's queries from the car-status and account services and passes
        // its actions on to the notice service and the audio player.
        @Override
        public boolean isOnline() {
            return CarStatusServiceProvider.getInstance().isOnline();
        }

        @Override
        public boolean hasValidSession() {
            // Reads the session twice; the null check stops isValid from being called on a missing
            // session.
            return AccountServiceProvider.getInstance().getSession() != null
                    && AccountServiceProvider.getInstance().getSession().isValid();
        }

        @Override
        public void updateOnlineState(JSONObject data) {
            // If the payload has no event_type, optInt returns 0, so fromEventType(0) is sent to
            // the car-status service.
            CarStatusServiceProvider.getInstance().onStateEvent(OnlineStateBusinessServiceProvider.StateEvent.fromEventType(data.optInt(EVENT_TYPE_KEY, 0)));
        }

        @Override
        public void sendNotification(String title, Integer notificationId, String msgId, String content) {
            NoticeServiceProvider.getInstance().showNotification(title, notificationId, null, msgId, content);
        }

        @Override
        public void playAudio(String ttsToken, String audioUrl, Integer priority, String md5) {
            MsgAudioPlayer.getInstance().play(ttsToken, audioUrl, priority, md5);
        }
    };

    /**
     * 事件类型key
     */
    private static final String EVENT_TYPE_KEY = "event_type";

    /**
     * 后台播报只提示一次
     */
    private static boolean backgroundTtsPending = true;

    /**
     * 注册消息订阅
     */
    private void registerMsgSubscriber() {
        MsgServiceProvider.getInstance().register(msgSubscriber);
    }

    /**
     * 反注册消息订阅
     */
    private void unregisterMsgListener() {
        MsgServiceProvider.getInstance().unregister(msgSubscriber);
    }

    @Override
    public void onCreate(ApplicationLifecycleParams params) {
        final Application application = params.getApplication();
        // Assigned before registerMsgCallbacks later in this method, so the net-message handler
        // set up there can read a non-null context.
        appContext = application;
        //初始化配置
        ConfigInitializer.getInstance().init();
        //APM
        ApmInitializer.init(application);
        //初始化消息方案
        if (MsgSchemeToggle.isEnabled()) {
            // Registered only when the toggle is on, and onTerminate checks the same toggle before
            // unregistering.
            registerMsgSubscriber();
        }
        //H5初始化
        H5Initializer.init(application);
        //地图初始化
        MapInitHelper.init(application);
        // The steps inside run one after another on a background thread, but they are not ordered
        // against the initialisers that follow on this thread.
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                initNavBackView(application);
                initDriverUtils();
                // Devices flagged as not supporting background TTS never get the
                // background-duration listener, so playBackgroundTts is never reached on them.
                if (!DeviceUtils.isBackgroundTtsUnsupported()) {
                    initBackgroundTts(application);
                }

                DeferredInitializer.init(application);
                //初始化首页缓存
                HomeCacheServiceProvider.getInstance().init();
                //Idc切换监听置空
                BusinessServiceManager.getInstance().getConfigService().setIdcChangeListener((ConfigServiceProvider.Idc.ChangeListener) null);
            }
        });
        //H5 bridge 初始化
        BridgeInitializer.init(application);
        //开启定位上报
        LocationReportServiceProvider.getInstance().start();
        //初始化录音
        AudioRecorderInitHelper.init(application, true);
        AudioRecordServingCacheManager.init();
        //注册Activity前后台生命周期回调
        registerActivityCallbacks(application);
        //队列初始化
        QueueInitializer.init(application);
        //初始化登陆信息
        LoginStore.getInstance().init(params.getApplication());
        //分析SDK的宿主信息
        OmegaInitHelper.init(application);
        //支付SDK的宿主信息
        PayInitHelper.init();
        SafetyCollectManager.INSTANCE.init();
        //广播服务状态变更
        StatusBroadcaster.init(application);
        //图库初始化
        GalleryInitializer.init(params.getApplication());
        //注册消息回调
        registerMsgCallbacks();
        //设置用户信息
        UserTagService.getInstance().setUser(LoginInfo.getInstance().getDriverId());
        //验证组件初始化
        VerifyInitializer.init(application);
        //司机订单活动设置代理
        OrderActivityInitializer.init(application);

        //语音本地合成初始化调用
        SpeechResManager.Companion.getInstance().init(application);
        //置灰样式初始化
        GreyStyleManager.init(application,
                new DriverGreyStyleFlagRequest(),
                new GrayCacheProvider(),
                GrayWhitePages.getWhitePages());
        //语音电话接入初始化调用
        SmartCallServiceProvider.getInstance().init(
                new SmartCallConfig.Builder().createSmartCallView(new ICreateSmartCallView() {
                    @Override
                    public CallView createCallView(SecurityCallEntity entity) {
                        // Each incoming call gets a new CallIngLayout built on the application
                        // context and the call's entity.
                        return new CallIngLayout(application, null, 0, entity);
                    }
                }).uploadCallStatus(new IUploadCallStatus() {
                    @Override
                    public void uploadCallStatus(String taskId, Integer type, Integer status, String data) {
                        // Forwards the status to SmartCallingBiz with null as the final argument.
                        SmartCallingBiz.uploadCallStatus(taskId, type, status, data, null);
                    }
                }).openNotification(new IOpenNotification() {
                    @Override
                    public void openNotification() {
                        // Opening the notification from a call launches the message box screen.
                        MsgBoxActivity.launch();
                    }
                }).build());
        //DRN初始化
        DRNInitHelper.init(application);
    }

    /**
     * Builds one MsgConfig from the three fields (callback, net handler, card factory) and passes
     * it to the message service's init.
     */
    private void registerMsgCallbacks() {
        MsgServiceProvider.getInstance().init(
                new MsgConfig
                        .Builder()
                        .setCallback(msgCallback)
                        .setNetMessageHandler(netMessageHandler)
                        .setCardFactory(cardFactory)
                        .build());
    }

    /**
     * 处理网络请求消息
     */
    private void handleNetMessage(int msgType, int returnCode, int msgId, NetEntity netEntity) {
        NetMessageProcessor.process(appContext, msgType, returnCode, msgId, netEntity);
    }

    private static Holder createMsgCard(ViewGroup parent, int code,
                                        final ICardFactory.ViewHolderCallBack callback) {
        return new HHCardFactory().createCard(parent, code, callback);
    }

    @Override
    public void onTerminate(ApplicationLifecycleParams params) {
        super.onTerminate(params);
        // Other processes skip both steps; only the main process unregisters the subscriber and
        // starts the report service.
        if (params.isMainProcess()) {
            if (MsgSchemeToggle.isEnabled()) {
                unregisterMsgListener();
            }
            ReportServiceManager.getInstance().startService();
        }
    }

    @Override
    public void onProcessExit(ApplicationLifecycleParams params) {
        super.onProcessExit(params);
        if (params.isMainProcess()) {
            // Reporting is moved to the foreground only while an order is being served; otherwise
            // process exit does nothing more here.
            boolean isOnService = ServingServiceProvider.getInstance()
                    .isServing();
            if (isOnService) {
                ApiLogger.getInstance().info(TAG, "onProcessExit -> start offline upload");
                ReportServiceManager.getInstance().setForeground(true);
            }
        }
    }

    private void initDriverUtils() {
        DriverUtils.init();
    }

    private void initNavBackView(Application application){
        NavBackManager.getInstance().
                init(application, navBackViewProvider);
    }

    private void initBackgroundTts(final Context context) {
        // The listener receives the number of seconds the app has been in the background and
        // passes it, with the given context, to playBackgroundTts.
        AppBackgroundMonitor.getInstance().addBackgroundDurationListener(sec -> playBackgroundTts(context, sec));
    }

    private static void playBackgroundTts(Context context, int sec) {
        // All three conditions must hold: exactly 2 seconds in the background, the prompt still
        // pending, and the driver online. A call with sec 1 or sec 3 does nothing, and after one
        // broadcast the flag blocks any further one.
        if (sec == 2 && backgroundTtsPending && CarStatusServiceProvider.getInstance().isOnline()) {
            backgroundTtsPending = false;
            // Fills the string resource with the app name from AppInfoHelper, then plays it
            // through the notice service with 0 as the second argument.
            String ttsText = context.getResources().getString(R.string.hh_main_background_tts_for_android_q, AppInfoHelper.getAppName());
            NoticeServiceProvider.getInstance().playTts(ttsText, 0);
        }
    }

    private void registerActivityCallbacks(Application app) {
        // Only onActivityResumed is overridden; other lifecycle events go to
        // SimpleActivityLifecycleCallbacks.
        app.registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {

            @Override
            public void onActivityResumed(Activity activity) {
                super.onActivityResumed(activity);
                boolean isStop = BroadOrderServiceProvider.getInstance().isBroadOrderPage(activity);
                // Location reporting is resumed only when the resumed activity is a
                // broadcast-order page; other activities leave it as it is.
                if (isStop) {
                    LocationReportServiceProvider.getInstance().resume();
                }
            }

        });
    }
}
