package com.draribex.tvfit.shared;

/**
 * Holds one shared TaskBus instance, created eagerly when this class is first loaded.
 */
public final class InstanceHolder {

    private static final TaskBus instance = new TaskBus();

    /**
     * Always returns the same object; every caller shares its state.
     */
    public static TaskBus getInstance(){
        return instance;
    }

}
