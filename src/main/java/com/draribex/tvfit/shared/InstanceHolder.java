package com.draribex.tvfit.shared;

import com.f.a.b_2;

/**
 * Holds one shared b_2 instance, created eagerly when this class is first loaded.
 */
public final class InstanceHolder {

    private static final b_2 instance = new b_2();

    /**
     * Always returns the same object; every caller shares its state.
     */
    public static b_2 getInstance(){
        return instance;
    }

}
