/*
 * Shows a settings screen listing four device permissions (location, camera, album, microphone),
 * each with a label saying whether the app currently has access. Tapping a row opens
 * AuthorityDetailsActivity with an integer "type" extra identifying that permission. Status labels
 * are rebuilt in onResume, so they stay current after returning from another screen.
 */
package com.daltaza.fkb.saas.android.activity.setting

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.activity.authority.AuthorityDetailsActivity
import app.util.PermissionHelper
import app.util2.StatusBarHelper

class AuthorityListActivity : BaseActivity() {

    /**
     * Views resolve lazily on first access, in setListeners or onResume, so they must not be read
     * before the layout from getLayoutId has been set.
     */
    private val backView by lazy {
        findViewById<View>(R.id.mp_setting_al_back_view)
    }

    private val locationStatusView by lazy {
        findViewById<TextView>(R.id.mp_setting_al_location_status_view)
    }

    private val cameraStatusView by lazy {
        findViewById<TextView>(R.id.mp_setting_al_camera_status_view)
    }

    private val albumStatusView by lazy {
        findViewById<TextView>(R.id.mp_setting_al_album_status_view)
    }

    private val microphoneStatusView by lazy {
        findViewById<TextView>(R.id.mp_setting_al_microphone_status_view)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_authority_list
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun setListeners() {

        backView.setOnClickListener {
            finish()
        }

       // The "type" extras 0 to 3 follow the row order: location, camera, album, microphone.
       locationStatusView.setOnClickListener {
           startActivity(Intent(this,AuthorityDetailsActivity::class.java).apply {
               putExtra("type",0)
           })
       }

        cameraStatusView.setOnClickListener {
            startActivity(Intent(this,AuthorityDetailsActivity::class.java).apply {
                putExtra("type",1)
            })
        }

        albumStatusView.setOnClickListener {
            startActivity(Intent(this,AuthorityDetailsActivity::class.java).apply {
                putExtra("type",2)
            })
        }

        microphoneStatusView.setOnClickListener {
            startActivity(Intent(this,AuthorityDetailsActivity::class.java).apply {
                putExtra("type",3)
            })
        }
    }

    /**
     * Runs on every resume, not once at creation, so a permission granted or revoked on the
     * details screen or in system settings shows when the user comes back. Each row takes one of
     * two labels depending on checkPermissions for that row's permission array.
     */
    override fun onResume() {
        super.onResume()
        if (PermissionHelper.checkPermissions(this, PermissionHelper.locationPermissions)) {
            locationStatusView.text = "允许访问"
        } else {
            locationStatusView.text = "未允许访问"
        }
        if (PermissionHelper.checkPermissions(this, arrayOf(Manifest.permission.CAMERA))) {
            cameraStatusView.text = "允许访问"
        } else {
            cameraStatusView.text = "未允许访问"
        }
        // The album row is judged by the storage permission group, not a media-specific
        // permission.
        if (PermissionHelper.checkPermissions(this, PermissionHelper.storagePermissions)) {
            albumStatusView.text = "允许访问"
        } else {
            albumStatusView.text = "未允许访问"
        }
        if (PermissionHelper.checkPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO))) {
            microphoneStatusView.text = "允许访问"
        } else {
            microphoneStatusView.text = "未允许访问"
        }
    }

    /**
     * Status bar styling is delegated to StatusBarHelper.
     */
    override fun initStatusBar() {
        StatusBarHelper.applyStatusBar(this)
    }

}
