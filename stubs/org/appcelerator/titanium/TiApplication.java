// Stand-in for the Titanium SDK's TiApplication (no registry serves the SDK): it keeps the app info
// that its onCreate found and posts it to the runtime; each step is logged.
package org.appcelerator.titanium;

import android.app.Application;
import android.util.Log;

import org.appcelerator.kroll.KrollRuntime;

public abstract class TiApplication extends Application {
	private static final String TAG = "TiApplication";

	protected ITiAppInfo appInfo;
	/**
	 * Not in the SDK: records the info onCreate saw.
	 */
	public ITiAppInfo appInfoOnCreate;

	@Override
	public void onCreate() {
		super.onCreate();
		appInfoOnCreate = appInfo;
		Log.i(TAG, "onCreate with app info " + appInfo.getId() + " " + appInfo.getVersion());
	}

	public void postAppInfo() {
		KrollRuntime.instance.appInfo = appInfo;
		Log.i(TAG, "app info posted to " + KrollRuntime.instance);
	}

	public void postOnCreate() {
		Log.i(TAG, "postOnCreate");
	}
}
