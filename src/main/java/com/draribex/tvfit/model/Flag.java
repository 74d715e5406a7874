/*
 * Mutable wrapper around one boolean set at construction.
 */
package com.draribex.tvfit.model;

public class Flag {
    public boolean enabled;

    public Flag(boolean enabled) {
        this.enabled = enabled;
    }
}
