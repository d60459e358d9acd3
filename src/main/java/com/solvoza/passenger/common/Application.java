/*
 * Application subclass that installs MultiDex while the base context is attached. In onCreate it
 * builds the Dagger AppComponent, stores it statically, injects itself, and then runs initConfig.
 * initConfig sets the request key and app id, API host, websocket address, icon fonts, logging,
 * routing, update checking and QR scanner display. Android runs Application.onCreate before any
 * activity or service is created, which is what lets BaseActivity and other callers read the
 * static component safely.
 */
package com.solvoza.passenger.common;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$special;
import com.solvoza.base.BaseApplication;
import com.solvoza.network.RetrofitRequestTool;
import com.solvoza.passenger.R;
import com.solvoza.passenger.api.ApiConfig;
import com.solvoza.passenger.common.iconfont.TaxiIcon;
import com.solvoza.passenger.config.AppConfig;
import com.solvoza.passenger.service.socket.SocketService;
import com.solvoza.passenger.util.ApkUpdateParser;
import com.solvoza.passenger.util.OKHttpUpdateHttpService;
import com.mikepenz.iconics.Iconics;
import com.socks.library.KLog;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.utils.UpdateUtils;

public class Application extends BaseApplication {

    /**
     * Written only in onCreate and never cleared, so one component serves the whole process.
     */
    private static AppComponent sAppComponent;

    /**
     * Returns null if called before onCreate has built the component.
     */
    public static AppComponent getAppComponent() {
        return sAppComponent;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex must be installed before classes from secondary dex files are loaded, so it
        // runs during attachBaseContext rather than later in onCreate.
        super.attachBaseContext(base);
        //MultiDex
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // The superclass setup runs before the component is built.
        super.onCreate();

        // Dagger
        sAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        // Fills @Inject fields declared on this class and its superclasses. It needs the component
        // built on the lines just above.
        sAppComponent.inject(this);

        // config
        initConfig();
    }

    /**
     * Runs after the component exists. ARouter.init is called before ARouter.getInstance(),
     * because getInstance fails until the router has been initialised.
     */
    private void initConfig() {
        // 网络
        RetrofitRequestTool.setKey(AppConfig.REQUEST_PAIM_KEY);
        // The key and app id are stored as static settings on RetrofitRequestTool before the host
        // and the other services are configured.
        RetrofitRequestTool.setAppid(AppConfig.REQUEST_PAIM_APPID);

        // 域名
        ApiConfig.setHost(getResources().getString(R.string.app_config_debug_host));

        // websocket
        SocketService.setWebSocket(getResources().getString(R.string.app_config_debug_websocket));

        //init Iconics
        Iconics.init(this);
        //Tax icon
        Iconics.registerFont(new TaxiIcon());

        // logger
        KLog.init(false);

        //ARouter
        ARouter.init(this);
        // The route group is registered by hand as well, for hosts where ARouter's dex scan finds none.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$special());

        // app version update 自动更新的项目接入
        XUpdate.get()
                .debug(true)
                .isWifiOnly(false) //不限于wifi下检查版本更新
                .isGet(true)      //使用get请求检查版本
                .isAutoMode(false)
                .setIUpdateParser(new ApkUpdateParser())
                //为get请求添加参数
                .param("versionCode", UpdateUtils.getVersionCode(this))
                .param("appKey", getPackageName())
                .supportSilentInstall(false)
                .setIUpdateHttpService(new OKHttpUpdateHttpService())//使用OkHttp请求
                .init(this);

        //初始化二维码扫描帮助类
        ZXingLibrary.initDisplayOpinion(this);
    }
}
