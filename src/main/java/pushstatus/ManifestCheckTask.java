/*
 * Runnable that fetches this app's own package info and then runs the environment, permission and
 * service checks in that order. Any exception or error is caught and logged under the
 * "ManifestChecker" tag, so a failed lookup skips all three checks instead of escaping.
 */
package pushstatus;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

final class ManifestCheckTask implements Runnable {
    final Context context;

    ManifestCheckTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // 4612 = GET_SERVICES | GET_DISABLED_COMPONENTS | GET_PERMISSIONS
            PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 4612);
            ManifestChecker.checkEnvironment(this.context);
            ManifestChecker.checkPermissions(this.context, packageInfo);
            ManifestChecker.checkServices(this.context, packageInfo);
        } catch (Throwable e) {
            Log.e("ManifestChecker", "", e);
        }

    }
}
