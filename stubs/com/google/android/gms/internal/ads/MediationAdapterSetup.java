/** Stand-in for the Mobile Ads SDK's adapter set-up (one per process). */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class MediationAdapterSetup {

    public static MediationAdapterSetup instance;

    /** Sets up the mediation adapters: there are none, as nothing is fetched. */
    public void setUp(Context context, String unused) {
    }
}
