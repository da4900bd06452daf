// Stand-in for the Titanium runtime, a host that is not rebuilt here (README): only what the app calls.
package org.appcelerator.kroll;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class KrollModule {

    private static final String TAG = "KrollModule";

    private static final Map<String, KrollModuleInfo> customModuleInfos = new LinkedHashMap<>();

    public static void addCustomModuleInfo(KrollModuleInfo info) {
        customModuleInfos.put(info.id, info);
        Log.i(TAG, info.id + " " + info.version);
    }
}
