// Stand-in for the av.imageview native module's bootstrap class, which the app adds to the V8 runtime.
package av.imageview;

public final class TiModuleBootstrap {
}
