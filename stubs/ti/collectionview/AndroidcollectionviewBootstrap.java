// Stand-in for one of the app's Titanium modules, which no registry serves (README).
package ti.collectionview;

public final class AndroidcollectionviewBootstrap {
}
