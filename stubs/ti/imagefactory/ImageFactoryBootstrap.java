// Stand-in for one of the app's Titanium modules, which no registry serves (README).
package ti.imagefactory;

public final class ImageFactoryBootstrap {
}
