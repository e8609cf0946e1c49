// Stand-in for the sign-in and sharing service SDK's entry point: it only keeps the context.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    private static Context applicationContext;

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context;
    }
}
