// Stand-in for one of the app's Titanium modules, which no registry serves (README).
package firebase.core;

public final class TiModuleBootstrap {
}
