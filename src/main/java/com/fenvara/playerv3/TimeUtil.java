package com.fenvara.playerv3;

public class TimeUtil {

    // adds the time since startTime, at least one second, to existingTime
    public static long addElapsedTime(long existingTime, long startTime) {
        // A start of 0 means no interval is open, so nothing is added. Example: 300 ms elapsed
        // still adds 1000.
        if (startTime == 0) return existingTime;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime < 1000) elapsedTime = 1000;
        existingTime += elapsedTime;
        return existingTime;
    }
}
