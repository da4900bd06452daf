// Stand-in for one of the app's Titanium modules, which no registry serves (README).
package de.marcelpociot.collectionview;

import org.appcelerator.titanium.TiApplication;

public final class AndroidcollectionviewModule {

    public static void onAppCreate(TiApplication app) {
    }
}
