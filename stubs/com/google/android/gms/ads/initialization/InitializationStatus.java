/** Stand-in for the Mobile Ads SDK's InitializationStatus. */
package com.google.android.gms.ads.initialization;

import com.google.android.gms.internal.ads.MobileAdsSettingManager;

public class InitializationStatus {

    public InitializationStatus(MobileAdsSettingManager manager) {
    }
}
