// Stand-in for the av.imageview native module: keeps the app that its onAppCreate hook is handed.
package av.imageview;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class ImageViewModule {
	public static TiApplication app;

	public static void onAppCreate(TiApplication app) {
		ImageViewModule.app = app;
		Log.i("ImageViewModule", "onAppCreate " + app);
	}
}
