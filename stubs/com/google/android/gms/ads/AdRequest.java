// Stand-in for the ad service SDK's AdRequest: there is no ad network here, so a request carries
// nothing, not even its test device ids.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            // Ignores the id, which the SDK keeps in the request.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
