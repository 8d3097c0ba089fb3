/*
 * Takes a file URI from an incoming intent and passes it to the invoice folder list as a local
 * file path. The launch intent is handled only when the confirm button is pressed. A later intent
 * delivered through onNewIntent is handled immediately, without confirmation. Either way,
 * handleIntent chooses between the folder list and the login screen and then closes this screen.
 */
package com.daltaza.fkb.saas.android.activity.start;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.user.UserManager;

import app.util.FileUtils2;

import navigation.ActivityJump;

import headers.LcHeadHelper;

import com.jalbevia.trip.R;
import com.jalbevia.trip.lnvoiceclip.activity.InvoiceFolderListActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;

public class GotoInvoiceLipActivity extends Activity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goto_invoice);
        // Both buttons share this activity as listener; onClick tells them apart by view id.
        findViewById(R.id.tvSure).setOnClickListener(this);
        findViewById(R.id.tvCancel).setOnClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // handleIntent reads getData from its argument, so a null intent is skipped rather than
        // passed on.
        if (intent != null) {
            handleIntent(intent);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tvSure) {
            handleIntent(getIntent());
        } else if (v.getId() == R.id.tvCancel) {
            finish();
        }
        // Runs for every click, including cancel, after the action has already been started.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Opens the invoice folder only when login info is complete and the user has a folder.
     * Otherwise it goes to login with the task cleared. It always finishes, so a null URI or a
     * file that could not be copied just closes the screen.
     */
    private void handleIntent(Intent intent) {
        if (!UserManager.getInstance(this).isLoginInfoEmpty()) {
            if (UserManager.getInstance(this).hasInvoiceFolder()) {
                Uri uri = intent.getData();
                if (uri != null) {
                    File file = FileUtils2.uriToFile(getApplicationContext(), uri);
                    if (file == null) {
                        finish();
                        return;
                    }
                    // The token header is set before the folder list starts, so requests made from
                    // that screen carry the current token.
                    LcHeadHelper.getInstance().putHeader("token", UserManager.getInstance(this).getToken2());
                    Intent intent1 = new Intent(this, InvoiceFolderListActivity.class);
                    ArrayList<String> list = new ArrayList<>();
                    list.add(file.getPath());
                    // The folder list receives a one-element list under the "list" key holding the
                    // copied file's path.
                    intent1.putStringArrayListExtra("list", list);
                    startActivity(intent1);
                }
            } else {
                ActivityJump.openLogin(this, false);
            }
        } else {
            ActivityJump.openLogin(this, false);
        }
        finish();
    }
}
