/** Stand-in for the Mobile Ads SDK's feature flags. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class FeatureFlags {

    /** Whether start-up is available: it is. */
    public static final FeatureFlag<Boolean> INITIALIZATION_AVAILABLE = new FeatureFlag<>(true);

    /** Loads the flags: they are built in, so there is nothing to load. */
    public static void load(Context context) {
    }

    /** Reads a flag. */
    public <T> T read(FeatureFlag<T> flag) {
        return flag.value;
    }
}
