// Stand-in for the Titanium SDK's TiRootActivity, only as a type that the application names.
package org.appcelerator.titanium;

import android.app.Activity;

/**
 * Extends Activity directly, unlike the SDK class, which extends TiLaunchActivity.
 */
public class TiRootActivity extends Activity {
}
