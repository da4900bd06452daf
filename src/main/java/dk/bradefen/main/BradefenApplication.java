/*
 * Boots the Titanium application. It installs app metadata and asset decoding, runs the base
 * startup, builds a V8 JavaScript runtime with ten native modules registered by id, and hands that
 * runtime to Kroll. After the base class finishes its post-startup steps, it records descriptive
 * info for each of those modules. For four of them, a static onAppCreate hook on a module class is
 * called first. Every step fails fast: a missing class or a failing hook is logged and rethrown as
 * an unchecked exception, which aborts application creation.
 */
package dk.bradefen.main;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetCache;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

public final class BradefenApplication extends TiApplication {

    private static final String TAG = "BradefenApplication";

    @Override
    public void onCreate() {
        // appInfo is inherited from TiApplication. It is assigned before super.onCreate() so the
        // metadata is already in place while the base startup runs.
        appInfo = new BradefenAppInfo(this);
        // The AssetCryptImpl instance and the asset cache are set up before the base startup, so
        // they exist before any asset work the base class does.
        KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
        KrollAssetCache.init(this);
        super.onCreate();

        // The runtime is created only after the base onCreate. Every external module must be added
        // to it before KrollRuntime.init receives it below.
        V8Runtime runtime = new V8Runtime();
        // Each block loads a bootstrap class by its fully qualified name through reflection. A
        // module left out of the build therefore fails here at launch with ClassNotFoundException
        // rather than at compile time. The raw Class cast is what lets the result be passed to
        // addExternalModule.
        try {
            runtime.addExternalModule("facebook", (Class) Class.forName("facebook.TiModuleBootstrap"));
        } catch (Throwable e) {
            Log.e(TAG, "Failed to add external module: " + "facebook.TiModuleBootstrap");
            // onCreate declares no checked exceptions, so anything that is not already a
            // RuntimeException is wrapped, including Errors such as NoClassDefFoundError. A
            // RuntimeException is rethrown unchanged, so the original failure reaches the caller
            // either way.
            throw e instanceof RuntimeException ? (RuntimeException)e : new RuntimeException(e);
        }
        try {
            runtime.addExternalModule("ti.map", (Class) Class.forName("ti.map.TiModuleBootstrap"));
        } catch (Throwable e) {
            Log.e(TAG, "Failed to add external module: " + "ti.map.TiModuleBootstrap");
            throw e instanceof RuntimeException ? (RuntimeException)e : new RuntimeException(e);
        }
        try {
            runtime.addExternalModule("ti.playservices", (Class) Class.forName("ti.playservices.TiModuleBootstrap"));
        } catch (Throwable e) {
            Log.e(TAG, "Failed to add external module: " + "ti.playservices.TiModuleBootstrap");
            throw e instanceof RuntimeException ? (RuntimeException)e : new RuntimeException(e);
        }
        try {
            runtime.addExternalModule("ti.imagefactory", (Class) Class.forName("ti.imagefactory.ImageFactoryBootstrap"));
        } catch (Throwable e) {
            Log.e(TAG, "Failed to add external module: " + "ti.imagefactory.ImageFactoryBootstrap");
            throw e instanceof RuntimeException ? (RuntimeException)e : new RuntimeException(e);
        }
        try {
            runtime.addExternalModule("firebase.analytics", (Class) Class.forName("firebase.analytics.TiModuleBootstrap"));
        } catch (Throwable e) {
            Log.e(TAG, "Failed to add external module: " + "firebase.analytics.TiModuleBootstrap");
            throw e instanceof RuntimeException ? (RuntimeException)e : new RuntimeException(e);
        }
        try {
            runtime.addExternalModule("firebase.cloudmessaging", (Class) Class.forName("firebase.cloudmessaging.TiModuleBootstrap"));
        } catch (Throwable e) {
            Log.e(TAG, "Failed to add external module: " + "firebase.cloudmessaging.TiModuleBootstrap");
            throw e instanceof RuntimeException ? (RuntimeException)e : new RuntimeException(e);
        }
        try {
            // The id registered here and the bootstrap class name do not share a common prefix
            // pattern with the other modules. Both strings have to match exactly what the module's
            // build provides.
            runtime.addExternalModule("ti.collectionview", (Class) Class.forName("ti.collectionview.AndroidcollectionviewBootstrap"));
        } catch (Throwable e) {
            Log.e(TAG, "Failed to add external module: " + "ti.collectionview.AndroidcollectionviewBootstrap");
            throw e instanceof RuntimeException ? (RuntimeException)e : new RuntimeException(e);
        }
        try {
            runtime.addExternalModule("org.iotashan.TiTouchImageView", (Class) Class.forName("org.iotashan.TiTouchImageView.TiTouchImageViewBootstrap"));
        } catch (Throwable e) {
            Log.e(TAG, "Failed to add external module: " + "org.iotashan.TiTouchImageView.TiTouchImageViewBootstrap");
            throw e instanceof RuntimeException ? (RuntimeException)e : new RuntimeException(e);
        }
        try {
            runtime.addExternalModule("ti.inappupdate", (Class) Class.forName("ti.inappupdate.TiModuleBootstrap"));
        } catch (Throwable e) {
            Log.e(TAG, "Failed to add external module: " + "ti.inappupdate.TiModuleBootstrap");
            throw e instanceof RuntimeException ? (RuntimeException)e : new RuntimeException(e);
        }
        try {
            runtime.addExternalModule("firebase.core", (Class) Class.forName("firebase.core.TiModuleBootstrap"));
        } catch (Throwable e) {
            Log.e(TAG, "Failed to add external module: " + "firebase.core.TiModuleBootstrap");
            throw e instanceof RuntimeException ? (RuntimeException)e : new RuntimeException(e);
        }
        // This must follow every addExternalModule call above, because this is where the
        // configured runtime and this application are handed to Kroll.
        KrollRuntime.init(this, runtime);

        // Base-class steps that run only once the Kroll runtime has been initialised. The module
        // info calls below all come after them.
        postAppInfo();
        postOnCreate();

        KrollModule.addCustomModuleInfo(new KrollModuleInfo("Facebook",
            "facebook",
            "e4f7ac61-1ee7-44c5-bc27-fa6876e2dce9",
            "12.0.0",
            "facebook",
            "Alex Morgan and Sam Taylor (Appcelerator)",
            "Apache License Version 2.0",
            "Copyright (c) 2014 by Alex Morgan, Copyright (c) 2009-present by Axway Inc."));
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("map",
            "ti.map",
            "f0d8fd44-86d2-4730-b67d-bd454577aeee",
            "5.3.2",
            "External version of Map module using native Google Maps library",
            "Appcelerator",
            "Apache Public License v2",
            "Copyright (c) 2013-present by Axway, Inc."));
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("playservices",
            "ti.playservices",
            "32184149-411f-436b-92a8-c6ddb98a5fb6",
            "17.5.0",
            "Titanium Google Play Services module.",
            "",
            "Apache Public License v2",
            "Copyright (c) 2017-2020 by Axway Appcelerator"));
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("imagefactory",
            "ti.imagefactory",
            "0aab25d7-0486-40ab-94a3-ed4f9a293414",
            "4.0.0",
            "Image Factory",
            "Chris Baker",
            "Apache License, Version 2.0",
            "Copyright (c) 2013-2017 by Appcelerator,  Inc."));
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-firebase-analytics",
            "firebase.analytics",
            "a1f48874-bd3a-4378-b623-79012aad1d20",
            "5.1.0",
            "titanium-firebase-analytics",
            "Jamie Fischer",
            "Apache 2",
            "Copyright (c) 2017-present by Jamie Fischer"));
        // Looks up a public static onAppCreate(TiApplication) and calls it with this application
        // before that module's info is recorded. Passing null as the target works only because the
        // method is static. If it were an instance method, invoke would throw, and the catch would
        // rethrow that failure.
        try {
            Class<?> clazz = Class.forName("firebase.cloudmessaging.CloudMessagingModule");
            Method method = clazz.getMethod("onAppCreate", new Class<?>[] { TiApplication.class });
            method.invoke(null, this);
        } catch (Throwable e) {
            Log.e(TAG, "Error invoking: " + "firebase.cloudmessaging.CloudMessagingModule" + "." + "onAppCreate" + "()");
            if (e instanceof InvocationTargetException) {
                // Reflection wraps whatever the hook throws in InvocationTargetException. The
                // cause is unwrapped so the hook's own exception is what propagates, and the
                // wrapper is kept only if it has no cause. For example, if the hook throws
                // IllegalStateException, that exception is rethrown as is. A NoSuchMethodException
                // from getMethod is not unwrapped; it is wrapped in a RuntimeException.
                e = ((InvocationTargetException)e).getCause() != null ? ((InvocationTargetException)e).getCause() : e;
            }
            throw e instanceof RuntimeException ? (RuntimeException)e : new RuntimeException(e);
        }
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-firebase-cloud-messaging",
            "firebase.cloudmessaging",
            "61e63a26-50eb-4ec9-9199-aff987a96a67",
            "3.3.0",
            "titanium-firebase-cloud-messaging",
            "Robin Weber",
            "Apache 2",
            "Copyright (c) 2018-present by Robin Weber"));
        try {
            // This hook class is in a different package from the bootstrap registered under
            // ti.collectionview. Renaming either one requires updating both strings.
            Class<?> clazz = Class.forName("de.marcelpociot.collectionview.AndroidcollectionviewModule");
            Method method = clazz.getMethod("onAppCreate", new Class<?>[] { TiApplication.class });
            method.invoke(null, this);
        } catch (Throwable e) {
            Log.e(TAG, "Error invoking: " + "de.marcelpociot.collectionview.AndroidcollectionviewModule" + "." + "onAppCreate" + "()");
            if (e instanceof InvocationTargetException) {
                e = ((InvocationTargetException)e).getCause() != null ? ((InvocationTargetException)e).getCause() : e;
            }
            throw e instanceof RuntimeException ? (RuntimeException)e : new RuntimeException(e);
        }
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("androidcollectionview",
            "ti.collectionview",
            "304bc7f8-ad6c-4348-9d32-658adf6f61f4",
            "3.0.0",
            "androidcollectionview",
            "Kim Laurent",
            "MIT",
            "Copyright (c) 2014-2015 Kim Laurent, 2015-Present Dana Silva"));
        // Same hook pattern as above. The class name here must match the TiTouchImageView module's
        // build, or startup aborts with the wrapped ClassNotFoundException.
        try {
            Class<?> clazz = Class.forName("org.iotashan.TiTouchImageView.TiTouchImageViewModule");
            Method method = clazz.getMethod("onAppCreate", new Class<?>[] { TiApplication.class });
            method.invoke(null, this);
        } catch (Throwable e) {
            Log.e(TAG, "Error invoking: " + "org.iotashan.TiTouchImageView.TiTouchImageViewModule" + "." + "onAppCreate" + "()");
            if (e instanceof InvocationTargetException) {
                e = ((InvocationTargetException)e).getCause() != null ? ((InvocationTargetException)e).getCause() : e;
            }
            throw e instanceof RuntimeException ? (RuntimeException)e : new RuntimeException(e);
        }
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("titouchimageview",
            "org.iotashan.TiTouchImageView",
            "773f5121-35cb-47cc-9081-6d0f84bf1606",
            "2.0.0",
            "TiTouchImageView",
            "Casey Hart",
            "MIT",
            "Copyright (c) 2014 by Casey Hart"));
        // Same hook pattern as above. The class name differs from the ti.inappupdate bootstrap
        // class registered earlier, and both must exist at runtime.
        try {
            Class<?> clazz = Class.forName("ti.inappupdate.TiInappupdateModule");
            Method method = clazz.getMethod("onAppCreate", new Class<?>[] { TiApplication.class });
            method.invoke(null, this);
        } catch (Throwable e) {
            Log.e(TAG, "Error invoking: " + "ti.inappupdate.TiInappupdateModule" + "." + "onAppCreate" + "()");
            if (e instanceof InvocationTargetException) {
                e = ((InvocationTargetException)e).getCause() != null ? ((InvocationTargetException)e).getCause() : e;
            }
            throw e instanceof RuntimeException ? (RuntimeException)e : new RuntimeException(e);
        }
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("ti.inappupdate",
            "ti.inappupdate",
            "0058635f-d8c0-4143-9dd1-eee3a5ed87c2",
            "1.0.1",
            "ti.inappupdate",
            "Your Name",
            "Specify your license",
            "Copyright (c) 2021 by Your Company"));
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-firebase-core",
            "firebase.core",
            "ab3474fc-9923-4cda-a651-0dfc2ba3ad4c",
            "6.1.2",
            "titanium-firebase-core",
            "Jamie Fischer",
            "Apache 2",
            "Copyright (c) 2017-present by Jamie Fischer"));
    }

    /**
     * Overrides the base check with an empty body. When the root activity calls this method,
     * nothing about the custom modules is verified here.
     */
    @Override
    public void verifyCustomModules(TiRootActivity rootActivity) {
    }
}
