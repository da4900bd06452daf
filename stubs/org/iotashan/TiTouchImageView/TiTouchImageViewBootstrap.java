// Stand-in for one of the app's Titanium modules, which no registry serves (README).
package org.iotashan.TiTouchImageView;

public final class TiTouchImageViewBootstrap {
}
