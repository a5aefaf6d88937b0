// Stand-in for the Titanium SDK's KrollAssetHelper: keeps the asset crypt that the app installs.
package org.appcelerator.kroll.util;

import android.util.Log;

public final class KrollAssetHelper {
	/**
	 * Empty here; the SDK's declares readAsset.
	 */
	public interface AssetCrypt {
	}

	public static AssetCrypt assetCrypt;

	public static void setAssetCrypt(AssetCrypt crypt) {
		assetCrypt = crypt;
		Log.i("KrollAssetHelper", "asset crypt " + crypt);
	}
}
