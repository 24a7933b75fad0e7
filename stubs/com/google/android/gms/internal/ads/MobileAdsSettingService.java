/** Stand-in for the Mobile Ads SDK's settings service; it runs in-process. */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public class MobileAdsSettingService {

    /** The start-up callback. */
    public MobileAdsSettingManager.InitializationCallback initializationCallback;
    /** The last request configuration sent. */
    public RequestConfigurationParcel requestConfiguration;

    public void setInitializationCallback(MobileAdsSettingManager.InitializationCallback callback) throws RemoteException {
        initializationCallback = callback;
    }

    /** Takes the adapter creator: there are no adapters, as nothing is fetched. */
    public void setAdapterCreator(AdapterCreator creator) throws RemoteException {
    }

    /** Starts up: nothing is fetched, so start-up completes at once. */
    public void initialize() throws RemoteException {
        initializationCallback.onInitialized();
    }

    /** Runs the wrapped task. */
    public void runTask(String adUnitId, IObjectWrapper task) throws RemoteException {
        ObjectWrapper.<Runnable>unwrap(task).run();
    }

    public void setRequestConfiguration(RequestConfigurationParcel configuration) throws RemoteException {
        requestConfiguration = configuration;
    }
}
