/** Stand-in for the Mobile Ads SDK's RequestConfiguration. */
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {

    /** The first two fields, which the app compares with -1 (unspecified). */
    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;

    public RequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, List<String> testDeviceIds, String unused) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
    }
}
