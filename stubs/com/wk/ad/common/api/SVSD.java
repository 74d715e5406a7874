package com.wk.ad.common.api;

/**
 * Stand-in for a plugin type of the ad SDK; no plugin is ever handed out, so it has no members.
 */
public interface SVSD {
}
