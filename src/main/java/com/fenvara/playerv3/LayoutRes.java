/*
 * Holds fixed integer layout resource IDs; activity_newplayerv3 is the player content view.
 */
package com.fenvara.playerv3;

public final class LayoutRes {
	public static final int activity_newplayerv3 = 2130903048;
	public static final int media_controllerv3 = 2130903081;
}
