package dk.bradefen.main;

import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * The app's asset decryptor, handed to the runtime at launch. No decoder is written for it.
 */
public final class AssetCryptImpl implements KrollAssetHelper.AssetCrypt {
}
