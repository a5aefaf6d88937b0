/*
 * Starts the Android app on the Titanium platform. onCreate first installs app info and an asset
 * decryptor, then runs the superclass setup. It then builds a V8 runtime, registers eight module
 * bootstrap classes by name and hands the runtime to KrollRuntime. Last, it records module
 * metadata and calls the static onAppCreate hook of three module classes. Any failure in loading
 * or calling these is logged and rethrown as a RuntimeException, which stops the app from
 * starting.
 */
package com.torvovia.sic1005;

import android.util.Log;

import java.lang.reflect.Method;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetCache;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

/**
 * Holds no instance state of its own beyond what TiApplication provides; all work happens in
 * onCreate.
 */
public final class BarrioHomesApplication extends TiApplication {
	/**
	 * Log tag used by every failure message in onCreate.
	 */
	private static final String TAG = "BarrioHomesApplication";

	
	
    /**
     * The body is empty, so a call with any activity, including null, does nothing.
     */
    public void verifyCustomModules(TiRootActivity rootActivity)
    {
        
    }

    @Override
    public void onCreate() {
        // appInfo and the asset decryptor are set before super.onCreate() runs, so the superclass
        // setup finds them already in place.
        appInfo = new BarrioHomesAppInfo(this);
        // The decryptor is given to KrollAssetHelper before KrollAssetCache.init, so the cache
        // starts after it is set.
        KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
        KrollAssetCache.init(this);
        super.onCreate();

        // Each module must be added to this runtime before KrollRuntime.init takes it.
        V8Runtime runtime = new V8Runtime();
        try {
            // Class.forName resolves the bootstrap class by name at run time. A missing class
            // throws ClassNotFoundException, a checked exception, which the catch below must
            // convert.
            runtime.addExternalModule("ti.identity", (Class) Class.forName("ti.identity.TiModuleBootstrap"));
        } catch (Throwable t) {
            Log.e(TAG, "Failed to add external module: ti.identity.TiModuleBootstrap");
            // RuntimeExceptions pass through unchanged. Checked exceptions and Errors are wrapped.
            // For example, a ClassNotFoundException becomes a RuntimeException whose cause is that
            // exception.
            throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
        }
        try {
            // Same load, log and rethrow pattern as above. A failure here stops onCreate before
            // any later module is added.
            runtime.addExternalModule("ti.imagefactory", (Class) Class.forName("ti.imagefactory.ImageFactoryBootstrap"));
        } catch (Throwable t) {
            Log.e(TAG, "Failed to add external module: ti.imagefactory.ImageFactoryBootstrap");
            throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
        }
        try {
            runtime.addExternalModule("ti.paint", (Class) Class.forName("ti.paint.PaintBootstrap"));
        } catch (Throwable t) {
            Log.e(TAG, "Failed to add external module: ti.paint.PaintBootstrap");
            throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
        }
        try {
            runtime.addExternalModule("av.imageview", (Class) Class.forName("av.imageview.TiModuleBootstrap"));
        } catch (Throwable t) {
            Log.e(TAG, "Failed to add external module: av.imageview.TiModuleBootstrap");
            throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
        }
        try {
            // Failing at this point leaves the runtime holding only the four modules added
            // earlier, and it is never initialised.
            runtime.addExternalModule("bencoding.securely", (Class) Class.forName("bencoding.securely.SecurelyBootstrap"));
        } catch (Throwable t) {
            Log.e(TAG, "Failed to add external module: bencoding.securely.SecurelyBootstrap");
            throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
        }
        try {
            runtime.addExternalModule("ti.animation", (Class) Class.forName("ti.animation.TiModuleBootstrap"));
        } catch (Throwable t) {
            Log.e(TAG, "Failed to add external module: ti.animation.TiModuleBootstrap");
            throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
        }
        try {
            runtime.addExternalModule("ti.playservices", (Class) Class.forName("ti.playservices.TiModuleBootstrap"));
        } catch (Throwable t) {
            Log.e(TAG, "Failed to add external module: ti.playservices.TiModuleBootstrap");
            throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
        }
        try {
            // This is the last external module. All eight must load before the runtime init below
            // runs.
            runtime.addExternalModule("com.williamrijksen.onesignal", (Class) Class.forName("com.williamrijksen.onesignal.TiModuleBootstrap"));
        } catch (Throwable t) {
            Log.e(TAG, "Failed to add external module: com.williamrijksen.onesignal.TiModuleBootstrap");
            throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
        }
        // Runs only after every addExternalModule call has succeeded.
        KrollRuntime.init(this, runtime);
        // postAppInfo and postOnCreate run after the runtime is initialised and before any module
        // metadata or onAppCreate hook below.
        this.postAppInfo();
        postOnCreate();

        // Internal Modules
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-identity", "ti.identity", 
        "c3d987a8-8bd4-42cd-a3e4-2a75952d1ea0",
        "3.1.0",
        "titanium-identity",
        "Tomas Brenner",
        "Specify your license", "Copyright (c) 2017 by Your Company"));
    // Adds a metadata entry keyed by the module id in the second argument. Nothing here is loaded
    // or invoked.
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("imagefactory", "ti.imagefactory", 
        "0aab25d7-0486-40ab-94a3-ed4f9a293414",
        "4.0.0",
        "Image Factory",
        "Paul Hadley",
        "Apache License, Version 2.0", "Copyright (c) 2013-2017 by Appcelerator,  Inc."));
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("paint", "ti.paint", 
        "de06ebe1-4ab9-44da-85e4-7409b24190eb",
        "4.0.0",
        "Provides a paint surface user interface view.",
        "Carl Mendez",
        "Appcelerator Commercial License", "Copyright (c) 2010-2017 by Axway, Inc."));
			// Calls a static onAppCreate(TiApplication) hook by reflection, so invoke gets null as
			// its target. A missing class or missing public method throws a checked exception that
			// the catch wraps.
			try {
                    Class<?> loadedClass = Class.forName("av.imageview.ImageViewModule");
                            Method m = loadedClass.getMethod("onAppCreate", TiApplication.class);
                            m.invoke(null, this);
                        } catch (Throwable t) {
                            Throwable cause = t;
                            Log.e(TAG, "Error invoking: av.imageview.ImageViewModule.onAppCreate()");

                            // invoke reports an exception thrown inside the hook as an
                            // InvocationTargetException. Unwrapping it rethrows the hook's own
                            // error. For example, an IllegalStateException from the hook
                            // propagates as itself, not wrapped twice.
                            if (cause instanceof java.lang.reflect.InvocationTargetException && cause.getCause() != null) {
                                cause = cause.getCause();
                            }

                            // Checked causes are wrapped, so onCreate can throw without declaring
                            // them.
                            throw (cause instanceof RuntimeException) ? (RuntimeException) cause : new RuntimeException(cause);
                        }
    // The hook above runs before this module's metadata is added.
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("av.imageview", "av.imageview", 
        "ec658f35-69c8-45fa-8f7c-6354b4f761b4",
        "5.0.1",
        "av.imageview",
        "Lucia Ferrante",
        "MIT", "Copyright (c) 2016-present by Lucia Ferrante"));
			// Same hook call and unwrap rules as the block above, applied to this module class.
			try {
                    Class<?> loadedClass = Class.forName("bencoding.securely.SecurelyModule");
                            Method m = loadedClass.getMethod("onAppCreate", TiApplication.class);
                            m.invoke(null, this);
                        } catch (Throwable t) {
                            Throwable cause = t;
                            Log.e(TAG, "Error invoking: bencoding.securely.SecurelyModule.onAppCreate()");

                            if (cause instanceof java.lang.reflect.InvocationTargetException && cause.getCause() != null) {
                                cause = cause.getCause();
                            }

                            throw (cause instanceof RuntimeException) ? (RuntimeException) cause : new RuntimeException(cause);
                        }
    // Added only after this module's onAppCreate hook has returned normally.
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("Securely", "bencoding.securely", 
        "e351d9c1-4169-49e3-bf51-0fb0daa9e77e",
        "3.1.2",
        "Security Plugin for Titanium Development",
        "Oscar Lindqvist (oscarDev)",
        "See included license agreement", "Copyright (c) 2014 by Oscar Lindqvist"));
    // This module and the next have no onAppCreate call here, only metadata.
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("ti.animation", "ti.animation", 
        "0af214dd-5fa0-4cc7-b8c3-268fb78a03d5",
        "4.0.0",
        "ti.animation",
        "Stefan Roth",
        "Apache 2.0", "Copyright (c) 2016-present by Stefan Roth"));
    // The fifth argument is an empty string. It is stored as given.
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("playservices", "ti.playservices", 
        "32184149-411f-436b-92a8-c6ddb98a5fb6",
        "18.2.0",
        "Titanium Google Play Services module.",
        "",
        "Apache Public License v2", "Copyright (c) 2017-2020 by Axway Appcelerator"));
			// This is the third and final reflective hook. A failure here leaves its metadata
			// entry below unregistered.
			try {
                    Class<?> loadedClass = Class.forName("com.williamrijksen.onesignal.ComWilliamrijksenOnesignalModule");
                            Method m = loadedClass.getMethod("onAppCreate", TiApplication.class);
                            m.invoke(null, this);
                        } catch (Throwable t) {
                            Throwable cause = t;
                            Log.e(TAG, "Error invoking: com.williamrijksen.onesignal.ComWilliamrijksenOnesignalModule.onAppCreate()");

                            if (cause instanceof java.lang.reflect.InvocationTargetException && cause.getCause() != null) {
                                cause = cause.getCause();
                            }

                            throw (cause instanceof RuntimeException) ? (RuntimeException) cause : new RuntimeException(cause);
                        }
    // This is the last metadata entry. onCreate returns after it with no further work.
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("com.williamrijksen.onesignal", "com.williamrijksen.onesignal", 
        "67065763-fd5e-4069-a877-6c7fd328f877",
        "3.0.2",
        "com.williamrijksen.onesignal",
        "Dirk Vermeer",
        "Specify your license", "Copyright (c) 2018 by Dirk Vermeer"));
        // End Internal Modules
    }
}
