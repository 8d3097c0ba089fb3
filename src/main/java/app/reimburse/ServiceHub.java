/*
 * Lazily created singleton that forwards page opening to a registered ServiceLauncher, and start,
 * stop and pause to a registered ServiceController. Each call does nothing until its setter has
 * registered an implementation, and a later set replaces the earlier one.
 */
package app.reimburse;

import android.content.Context;

import app.callback.ServiceLauncher;
import app.callback.ServiceController;

public class ServiceHub {

    private static ServiceHub instance;
    private ServiceLauncher launcher;
    private ServiceController controller;

    public static ServiceHub getInstance() {
        if (instance == null) {
            instance = new ServiceHub();
        }
        return instance;
    }

    public void setLauncher(ServiceLauncher l) {
        launcher = l;
    }

    public void setController(ServiceController c) {
        controller = c;
    }

    public void openPage(Context context, String str) {
        // Without a launcher, the request is silently dropped.
        if (launcher != null) {
            launcher.launch(context, str);
        }
    }

    public void startService() {
        if (controller != null) {
            controller.start();
        }
    }

    public void stopService() {
        if (controller != null) {
            controller.stop();
        }
    }

    public void pauseService() {
        if (controller != null) {
            controller.pause();
        }
    }

    private ServiceHub() {
    }
}
