/*
 * Receives the more-sport dialog's continue, quit and more-sport choices.
 */
package com.draribex.tvfit.dialog;

public interface MoreSportListener {

    void onContinue();

    void onQuit();

    void onMoreSport();
}
