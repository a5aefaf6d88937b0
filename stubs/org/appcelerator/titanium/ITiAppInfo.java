// Stand-in for the Titanium SDK's app info type: what the stand-ins read of an app's info.
package org.appcelerator.titanium;

/**
 * The SDK's ITiAppInfo declares many more getters than these two.
 */
public interface ITiAppInfo {
	String getId();

	String getVersion();
}
