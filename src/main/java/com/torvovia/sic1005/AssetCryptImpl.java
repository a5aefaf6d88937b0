package com.torvovia.sic1005;

import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * The asset crypt that the app installs. The app's encrypted assets are not part of this source, so
 * it holds no decoder.
 */
public final class AssetCryptImpl implements KrollAssetHelper.AssetCrypt {
}
