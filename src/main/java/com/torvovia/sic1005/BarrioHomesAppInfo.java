/*
 * Answers id and version queries from BuildConfig constants and keeps no state; the constructor
 * ignores the app it is given.
 */
package com.torvovia.sic1005;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

/**
 * The app's own info, created with the app: its id and version as BuildConfig gives them.
 */
public final class BarrioHomesAppInfo implements ITiAppInfo {
	public BarrioHomesAppInfo(TiApplication app) {
	}

	@Override
	public String getId() {
		return BuildConfig.APPLICATION_ID;
	}

	@Override
	public String getVersion() {
		return BuildConfig.VERSION_NAME;
	}
}
