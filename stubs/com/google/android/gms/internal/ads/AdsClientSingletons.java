/** Stand-in for the Mobile Ads SDK's client singletons. */
package com.google.android.gms.internal.ads;

public class AdsClientSingletons {

    public static final AdsClientSingletons INSTANCE = new AdsClientSingletons();

    /** The flag reader. */
    public final FeatureFlags flags = new FeatureFlags();
}
