// Stand-in for the com.williamrijksen.onesignal native module's bootstrap class, which the app adds to the V8 runtime.
package com.williamrijksen.onesignal;

public final class TiModuleBootstrap {
}
