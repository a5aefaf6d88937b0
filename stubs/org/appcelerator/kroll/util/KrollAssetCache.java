// Stand-in for the Titanium SDK's KrollAssetCache: keeps the context it is initialised with.
package org.appcelerator.kroll.util;

import android.content.Context;
import android.util.Log;

public final class KrollAssetCache {
	public static Context context;

	public static void init(Context context) {
		KrollAssetCache.context = context;
		Log.i("KrollAssetCache", "init for " + context);
	}
}
