// Stand-in for one of the app's Titanium modules, which no registry serves (README).
package ti.inappupdate;

import org.appcelerator.titanium.TiApplication;

public final class TiInappupdateModule {

    public static void onAppCreate(TiApplication app) {
    }
}
