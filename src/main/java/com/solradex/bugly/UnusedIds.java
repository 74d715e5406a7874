package com.solradex.bugly;

/**
 * Empty ids
 */
public final class UnusedIds {

}
