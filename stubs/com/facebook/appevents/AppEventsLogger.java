// Stand-in for the sign-in and sharing service SDK's app events: activation is only logged.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
    public static void activateApp(Context context) {
        // Only logs, where the SDK records an activation event.
        Log.i("AppEventsLogger", "activated: " + context.getClass().getSimpleName());
    }
}
