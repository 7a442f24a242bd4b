// Stand-in for AMoAd's ad wall activity, which the ad SDK fills in a real build.
package com.amoad.amoadsdk;

import android.app.Activity;

public class AMoAdSdkWallActivity extends Activity {
}
