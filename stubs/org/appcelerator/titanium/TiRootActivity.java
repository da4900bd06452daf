// Stand-in for the Titanium runtime, a host that is not rebuilt here (README): only what the app calls.
package org.appcelerator.titanium;

import android.app.Activity;

public class TiRootActivity extends Activity {
}
