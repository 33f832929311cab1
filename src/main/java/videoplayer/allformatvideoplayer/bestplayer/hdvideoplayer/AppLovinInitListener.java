/*
 * Single shared initialization callback for the AppLovin SDK; its empty body means completion
 * changes no state.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import com.applovin.sdk.AppLovinSdk;

/** Nothing waits for the AppLovin SDK: its interstitials are only loaded later. */
public enum AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    INSTANCE;

    @Override
    public void onSdkInitialized() {
    }
}
