// Stand-in for the ti.animation native module's bootstrap class, which the app adds to the V8 runtime.
package ti.animation;

public final class TiModuleBootstrap {
}
