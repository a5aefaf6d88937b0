// Stand-in for the ti.identity native module's bootstrap class, which the app adds to the V8 runtime.
package ti.identity;

public final class TiModuleBootstrap {
}
