// Stand-in for the ti.playservices native module's bootstrap class, which the app adds to the V8 runtime.
package ti.playservices;

public final class TiModuleBootstrap {
}
