// Stand-in for the Titanium SDK's KrollModule: keeps each custom module info, in the order added.
package org.appcelerator.kroll;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class KrollModule {
	public static final List<KrollModuleInfo> customModuleInfos = new ArrayList<>();

	public static void addCustomModuleInfo(KrollModuleInfo info) {
		customModuleInfos.add(info);
		Log.i("KrollModule", "module info " + info.id + " " + info.version);
	}
}
