// Stand-in for the map/location SDK's log sending task: runs sendLog on its log file.
package cn.renrevan.commons.logger;

import java.io.File;

public abstract class SendLogRunnable implements Runnable {
    protected File logFile;

    public void setLogFile(File logFile) {
        this.logFile = logFile;
    }

    @Override
    public void run() {
        if (logFile != null && logFile.exists()) sendLog(logFile);
    }

    public abstract void sendLog(File logFile);

    /** Called when a send is over; the stand-in has nothing to release. */
    public void finish() {
        logFile = null;
    }
}
