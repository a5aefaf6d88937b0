// Stand-in for the bencoding.securely native module: keeps the app that its onAppCreate hook is handed.
package bencoding.securely;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class SecurelyModule {
	public static TiApplication app;

	public static void onAppCreate(TiApplication app) {
		SecurelyModule.app = app;
		Log.i("SecurelyModule", "onAppCreate " + app);
	}
}
