// Stand-in for the Titanium SDK's V8 runtime (the V8 engine is not rebuilt): keeps each external
// module's name with its bootstrap class, in the order they are added.
package org.appcelerator.kroll.runtime.v8;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollRuntime;

public final class V8Runtime extends KrollRuntime {
	public final Map<String, Class<?>> externalModules = new LinkedHashMap<>();

	public void addExternalModule(String name, Class<?> bootstrap) {
		externalModules.put(name, bootstrap);
		Log.i("V8Runtime", "external module " + name + ": " + bootstrap.getName());
	}
}
