/*
 * Starts the online check-in agreement web screen on top of the given activity.
 */
package agreement;

import android.app.Activity;
import android.content.Intent;

import com.jalbevia.trip.checkinonline.activity.CIOAgreementWebActivity;

/**
 * Opens the online check-in service agreement page.
 */
public class AgreementOpener {

    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, CIOAgreementWebActivity.class));
    }
}
