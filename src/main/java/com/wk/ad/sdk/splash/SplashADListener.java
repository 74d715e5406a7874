package com.wk.ad.sdk.splash;

/**
 * Receives the outcome of a SplashAD request.
 */
public interface SplashADListener {

    void onADDismissed();

    /**
     * The values of errorCode are set by the SplashAD that reports them.
     */
    void onNoAD(int errorCode);

    void onADPresent();

    void onADClicked();
}
