/*
 * A Runnable whose run ends the whole process with exit status 0.
 */
package com.zenbevio.jx;

final class AppExitRunnable implements Runnable {
    AppExitRunnable()
    {
    }

    public void run()
    {
        System.exit(0);
    }
}
