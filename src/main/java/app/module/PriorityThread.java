/*
 * Runs in one of two modes chosen by the constructor. With a runnable it runs at Android niceness
 * 9, just above background (10). With a group and name it runs at 19, the lowest, and does no
 * work. It waits on its own monitor until interrupted.
 */
package app.module;

import android.os.Process;

public final class PriorityThread extends Thread {
    public final int kind;

    public PriorityThread(Runnable runnable) {
        super(runnable);
        this.kind = 1;
    }

    public PriorityThread(ThreadGroup threadGroup, String name) {
        super(threadGroup, name);
        this.kind = 0;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Holder thread: idles at the lowest priority until interrupted.
                Process.setThreadPriority(19);
                synchronized (this) {
                    try {
                        // Waiting again after every wakeup means only an interrupt ends the
                        // thread.
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException e) {
                    }
                }
                break;
            default:
                Process.setThreadPriority(9);
                super.run();
                break;
        }
    }
}
