// Stand-in for the bencoding.securely native module's bootstrap class, which the app adds to the V8 runtime.
package bencoding.securely;

public final class SecurelyBootstrap {
}
