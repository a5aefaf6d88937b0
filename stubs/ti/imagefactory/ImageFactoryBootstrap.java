// Stand-in for the ti.imagefactory native module's bootstrap class, which the app adds to the V8 runtime.
package ti.imagefactory;

public final class ImageFactoryBootstrap {
}
