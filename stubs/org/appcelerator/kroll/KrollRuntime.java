// Stand-in for the Titanium runtime, a host that is not rebuilt here (README): only what the app calls.
package org.appcelerator.kroll;

import android.content.Context;
import android.util.Log;

public abstract class KrollRuntime {

    private static final String TAG = "KrollRuntime";

    private static KrollRuntime instance;

    public static void init(Context context, KrollRuntime runtime) {
        instance = runtime;
        Log.i(TAG, "Started " + runtime.getClass().getSimpleName());
    }
}
