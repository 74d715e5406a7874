package com.draribex.tvfit.view;

import android.view.KeyEvent;

/**
 * Interface for handling key events.
 */
public interface KeyEventHandler {
	/**
	 * Receives each key event forwarded to the implementer.
	 */
	void handleKeyEvent(KeyEvent keyEvent);
}
