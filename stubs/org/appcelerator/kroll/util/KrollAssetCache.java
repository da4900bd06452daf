// Stand-in for the Titanium runtime, a host that is not rebuilt here (README): only what the app calls.
package org.appcelerator.kroll.util;

import android.content.Context;

public final class KrollAssetCache {

    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }
}
