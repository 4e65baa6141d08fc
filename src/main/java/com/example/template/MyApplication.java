/*
 * Application entry class that passes the debug flag, key and channel from BuildConfig to
 * BaseApplication. Once the base startup finishes, it copies the packaging constants into the
 * static AppConfig fields and turns the channel name into a market number.
 */
package com.example.template;

import com.example.lib_base.BaseApplication;
import com.example.lib_base.constant.AppConfig;

public class MyApplication extends BaseApplication {

    @Override
    public boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    @Override
    public String getKey() {
        return BuildConfig.APP_UMENG_KEY;
    }

    @Override
    public String getChannel() {
        return BuildConfig.APP_UMENG_CHANNEL;
    }

    @Override
    public void onCreate() {
        // AppConfig is filled only after super.onCreate returns, so its fields are not yet
        // assigned from BuildConfig while the base startup runs.
        super.onCreate();
        initAppConfig();
    }


    /**
     * 读取程序配置文件
     */
    private void initAppConfig() {
        //从buildConfig中解析打包配置信息
        AppConfig.IS_DEBUG = BuildConfig.DEBUG;
        AppConfig.APP_NAME = BuildConfig.APP_NAME;
        AppConfig.APPLICATION_ID = BuildConfig.APPLICATION_ID;
        AppConfig.VERSION_CODE = BuildConfig.VERSION_CODE;
        AppConfig.VERSION_NAME = BuildConfig.VERSION_NAME;
        AppConfig.COMPANY_NAME = BuildConfig.COMPANY_NAME;
        AppConfig.HTTP_URL = BuildConfig.HTTP_URL;
        AppConfig.PRIVACY_URL = BuildConfig.PRIVACY_URL;
        AppConfig.USER_PROTOCOL_URL = BuildConfig.USER_PROTOCOL_URL;
        AppConfig.USER_SERVICE_URL = BuildConfig.USER_SERVICE_URL;
        AppConfig.USER_MEMBER_URL = BuildConfig.USER_MEMBER_URL;
        AppConfig.APP_UMENG_CHANNEL = BuildConfig.APP_UMENG_CHANNEL;
        AppConfig.APP_BEI_AN = BuildConfig.APP_BEI_AN;
        AppConfig.APP_UMENG_KEY = BuildConfig.APP_UMENG_KEY;
        // parseBoolean yields true only for "true" in any letter case, so the stored "false" gives
        // false.
        AppConfig.DEBUG_AD_TEST = Boolean.parseBoolean(BuildConfig.DEBUG_AD_TEST);

        //根据渠道赋值
        String[] markets = {"HW", "VIVO", "XM", "OPPO", "YYB", "BD", "WDJ", "RY", "OTHER"};
        // APP_MARKETS becomes the 1-based position of the channel in markets. For example, "OPPO"
        // sits at index 3, which gives 4. A channel not in the list leaves APP_MARKETS as it was.
        for (int i = 0; i < markets.length; i++) {
            if (markets[i].equals(AppConfig.APP_UMENG_CHANNEL)) {
                AppConfig.APP_MARKETS = i + 1;
            }
        }
    }
}
