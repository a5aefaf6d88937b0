// Stand-in for the com.williamrijksen.onesignal native module: keeps the app that its onAppCreate hook is handed.
package com.williamrijksen.onesignal;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class ComWilliamrijksenOnesignalModule {
	public static TiApplication app;

	public static void onAppCreate(TiApplication app) {
		ComWilliamrijksenOnesignalModule.app = app;
		Log.i("ComWilliamrijksenOnesignalModule", "onAppCreate " + app);
	}
}
