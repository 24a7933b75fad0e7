/** Stand-in for the Mobile Ads SDK's AdRequest; a request carries nothing, as nothing is fetched. */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
