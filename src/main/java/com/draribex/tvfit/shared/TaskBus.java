package com.draribex.tvfit.shared;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

/**
 * The shared event bus. Otto's Bus must be called on the main thread, so notifyTask posts a
 * download task from there, whichever thread reports it.
 */
public class TaskBus extends Bus {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void notifyTask(final Object task) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                post(task);
            }
        });
    }
}
