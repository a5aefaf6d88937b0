// Stand-in for the ti.paint native module's bootstrap class, which the app adds to the V8 runtime.
package ti.paint;

public final class PaintBootstrap {
}
