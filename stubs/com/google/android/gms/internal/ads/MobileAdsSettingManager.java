/** Stand-in for the Mobile Ads SDK's settings manager (one per process). */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAdsSettingManager {

    private static final MobileAdsSettingManager INSTANCE = new MobileAdsSettingManager();

    /** Lock for start-up and configuration. */
    public final Object lock = new Object();
    /** The settings service, made by createService(Context). */
    public MobileAdsSettingService service;
    /** Whether start-up has run. */
    public boolean initialized;
    /** The request configuration. */
    public RequestConfiguration requestConfiguration = new RequestConfiguration(-1, -1, null, new ArrayList<String>(), null);
    /** The start-up status. */
    public InitializationStatus initializationStatus;

    public static MobileAdsSettingManager getInstance() {
        return INSTANCE;
    }

    /** Makes the settings service. */
    public void createService(Context context) {
        if (service == null) {
            service = new MobileAdsSettingService();
        }
    }

    /** Run by the service once start-up is under way; nothing is fetched, so there is nothing to prepare. */
    public void onInitializationStarted(Context context) {
    }

    /** The version of this stand-in. */
    public String getVersionString() {
        return "1.0.0";
    }

    /** The service's start-up callback: records the status and tells the app's listener. */
    public class InitializationCallback {

        private final OnInitializationCompleteListener listener;

        public InitializationCallback(OnInitializationCompleteListener listener, Object unused) {
            this.listener = listener;
        }

        public void onInitialized() {
            initializationStatus = new InitializationStatus(MobileAdsSettingManager.this);
            listener.onInitializationComplete(initializationStatus);
        }
    }
}
