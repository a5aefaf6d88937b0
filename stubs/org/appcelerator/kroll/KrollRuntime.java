// Stand-in for the Titanium SDK's KrollRuntime: keeps the runtime that init starts, with its context
// and the app info posted to it.
package org.appcelerator.kroll;

import android.content.Context;
import android.util.Log;

import org.appcelerator.titanium.ITiAppInfo;

public abstract class KrollRuntime {
	public static KrollRuntime instance;

	public Context context;
	public ITiAppInfo appInfo;

	/**
	 * Unlike the SDK's init, this starts no runtime thread.
	 */
	public static void init(Context context, KrollRuntime runtime) {
		runtime.context = context;
		instance = runtime;
		Log.i("KrollRuntime", "init " + runtime + " for " + context);
	}
}
