/*
 * Handles the result of the CALL_PHONE request from CustomerServiceFragment: a grant opens the
 * fragment's call dialog, while onListReady shows a no-permission toast and ignores the name list.
 */
package app.home2;

import com.jalbevia.trip.R;

import java.util.List;

import app.callback3.NameListCallback;
import toast.ToastUtils2;

class PermissionCallback implements NameListCallback {
    final CustomerServiceFragment fragment;

    PermissionCallback(CustomerServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        fragment.showCallDialog();
    }

    @Override
    public void onListReady(List<String> nameList) {
        ToastUtils2.show(R.string.no_permission_to_make_calls);
    }
}
