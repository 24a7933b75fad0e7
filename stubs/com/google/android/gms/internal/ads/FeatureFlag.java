/** Stand-in for the Mobile Ads SDK's feature flag. */
package com.google.android.gms.internal.ads;

public class FeatureFlag<T> {

    /** The flag's value. */
    public final T value;

    public FeatureFlag(T value) {
        this.value = value;
    }
}
