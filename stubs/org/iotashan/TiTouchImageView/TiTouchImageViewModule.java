// Stand-in for one of the app's Titanium modules, which no registry serves (README).
package org.iotashan.TiTouchImageView;

import org.appcelerator.titanium.TiApplication;

public final class TiTouchImageViewModule {

    public static void onAppCreate(TiApplication app) {
    }
}
