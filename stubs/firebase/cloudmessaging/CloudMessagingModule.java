// Stand-in for one of the app's Titanium modules, which no registry serves (README).
package firebase.cloudmessaging;

import org.appcelerator.titanium.TiApplication;

public final class CloudMessagingModule {

    public static void onAppCreate(TiApplication app) {
    }
}
