package com.draribex.tvfit.shared;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

/**
 * The shared event bus. Otto's Bus must be called on the main thread, so notifyTask posts a
 * download task from there, whichever thread reports it. On the main thread it posts at once: the
 * task is one object whose state changes, and a later delivery would show only its last state.
 */
public class TaskBus extends Bus {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void notifyTask(final Object task) {
        // Comparing loopers tells the main thread apart from any worker.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            post(task);
            return;
        }
        // From a worker the post happens later, so subscribers may see a newer state than at the
        // call.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                post(task);
            }
        });
    }
}
