/** Stand-in for the Mobile Ads SDK's OnInitializationCompleteListener. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    /** Told when start-up completes, with its status. */
    default void onInitializationComplete(InitializationStatus status) {
    }
}
