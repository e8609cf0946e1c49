// Stand-in for the sign-in and sharing service SDK's entry point: there is no service here, so
// there is nothing to set up.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    /**
     * Empty here; the SDK sets itself up in this call.
     */
    public static synchronized void sdkInitialize(Context context) {
    }
}
