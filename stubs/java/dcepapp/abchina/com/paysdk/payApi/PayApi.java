// Stand-in for the bank wallet SDK's pay entry (digital currency): the wallet app is a host not present here, so it refuses (unpaid).
package dcepapp.abchina.com.paysdk.payApi;

import android.content.Context;
import android.os.Bundle;

public class PayApi {
    /** Hands the order token to the wallet app; there is none here, so this fails and nothing is paid. */
    public void thirdPartPay(Context context, Bundle bundle, int requestCode) {
        throw new IllegalStateException("wallet app not installed");
    }
}
