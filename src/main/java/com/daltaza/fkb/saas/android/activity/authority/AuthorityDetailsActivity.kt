/*
 * Shows whether one permission group is granted and lets the user request it or open this app's
 * system settings page. The group comes from the Int extra "type": 0 location, 1 camera, 2
 * album/storage, 3 microphone. initData checks the matching permissions and calls showAllowed or
 * showRefused, which swap the status icon, the first description line and which action button is
 * visible. The permission-request callbacks and onActivityResult redraw through the same two
 * methods. The extra is read from the intent again at each use rather than stored in a field.
 */
package com.daltaza.fkb.saas.android.activity.authority

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.quanotec.net.basemoudel.remote.base.BaseActivity

import com.jalbevia.trip.R

import app.util2.StatusBarHelper

import app.util.Logger
import app.util.PermissionDialog
import app.util.PermissionHelper

import app.callback3.PermissionCallback

class AuthorityDetailsActivity : BaseActivity() {

    companion object

    /**
     * Each view is found by findViewById on first access and then cached by lazy, so none of them
     * may be read before the layout from getLayoutId is in place.
     */
    private val titleView by lazy { findViewById<TextView>(R.id.mp_setting_ad_title_view) }

    private val backView by lazy { findViewById<View>(R.id.mp_setting_ad_back_view) }

    private val statusImageView by lazy { findViewById<ImageView>(R.id.mp_setting_ad_authority_status_image_view) }

    private val descTextView1 by lazy { findViewById<TextView>(R.id.mp_setting_ad_desc_view_1) }

    private val descTextView2 by lazy { findViewById<TextView>(R.id.mp_setting_ad_desc_view_2) }

    private val jumpSystemSettingView by lazy { findViewById<TextView>(R.id.mp_setting_ad_jump_system_setting_view) }

    private val allowAccessToView by lazy { findViewById<TextView>(R.id.mp_setting_ad_allow_access_to_view) }

    override fun getLayoutId(): Int {
        return R.layout.activity_authority_details
    }

    override fun initStatusBar() {
        StatusBarHelper.setup(this)
    }

    override fun initView(savedInstanceState: Bundle?) {}

    override fun setListeners() {
        // Back simply closes the screen; no result is set for the caller.
        backView.setOnClickListener { finish() }
        jumpSystemSettingView.setOnClickListener {
            // The "package:" URI points ACTION_APPLICATION_DETAILS_SETTINGS at this app's own
            // details page. The activity is started with startActivity, not for a result, so
            // coming back does not reach onActivityResult and this path never redraws the status.
            val uri = Uri.parse("package:$packageName")
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
        }
        allowAccessToView.setOnClickListener {
            // A missing extra gives -1, which matches no branch, so the click does nothing.
            val type = intent.getIntExtra("type", -1)
            when (type) {
                // Only CAMERA is requested for type 1, even though the message also names storage.
                1 -> requestPermissions("我们需要您授权“" +
                        "相机”、存储权限，用于支持上传附件拍照、上传图片、上传文件、保存图片、发票识别、扫码报名培训、语音小助手语音识别功能，" +
                        "请您同意", arrayOf(Manifest.permission.CAMERA))
                3 -> requestPermissions("我们需要您授权”录音“、”存储“权限，" +
                        "用于支持语音小助手语音识别功能，请您同意", arrayOf(Manifest.permission.RECORD_AUDIO))
                // For type 2 the request uses PermissionHelper.storagePermissions, while
                // initData and onActivityResult check PermissionHelper.storagePermissions.
                2 -> requestPermissions("我们需要您授权“相机”、存储权限，用于支持上传附件拍照、上传图片、上传文件、保存图片、" +
                        "发票识别、扫码报名培训、语音小助手语音识别功能，请您同意", PermissionHelper.storagePermissions)
                0 -> requestPermissions("我们需要您授权“位置”权限，用于支持" +
                        "预订交通工具及酒店时当前位置定位、获取周边酒店信息、巡线业务打卡定位、培训报道功能，" +
                        "请您同意", PermissionHelper.locationPermissions)
            }
        }
    }

    /**
     * Draws the screen once from the current grant state. The show method runs first and sets the
     * icon, buttons and first line; the title and second line are set afterwards and depend only
     * on type. For an unknown type the error is logged and every view keeps its layout defaults.
     */
    override fun initData() {
        // type：0 位置，1 相机，2 相册，3 麦克风
        when (intent.getIntExtra("type", -1)) {
            0 -> {
                // Location and storage are checked as whole arrays from helpers, while camera and
                // microphone use a single manifest permission each.
                if (PermissionHelper.checkPermissions(this, PermissionHelper.locationPermissions)) {
                    // 位置权限已开启
                    showAllowed()
                } else {
                    // 位置权限未开启
                    showRefused()
                }
                titleView.text = "位置权限"
                descTextView2.text = "位置权限用于支持预订交通工具及酒店时当前位置定位、获取周边酒店信息、巡线业务打卡定位、培训报道功能"
            }
            1 -> {
                if (PermissionHelper.checkPermissions(this, arrayOf(Manifest.permission.CAMERA))) {
                    // 相机权限已开启
                    showAllowed()
                } else {
                    // 相机权限未开启
                    showRefused()
                }
                titleView.text = "相机权限"
                descTextView2.text = "相机权限用于支持扫码报名培训、上传附件拍照、发票识别功能"
            }
            2 -> {
                if (PermissionHelper.checkPermissions(this, PermissionHelper.storagePermissions)) {
                    // 相册权限已开启
                    showAllowed()
                } else {
                    // 相册权限未开启
                    showRefused()
                }
                titleView.text = "相册权限"
                descTextView2.text = "相册权限用于支持单据上传图片附件、发票识别上传图片、保存图片功能"
            }
            3 -> {
                if (PermissionHelper.checkPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO))) {
                    // 麦克风权限已开启
                    showAllowed()
                } else {
                    // 麦克风权限未开启
                    showRefused()
                }
                titleView.text = "麦克风权限"
                descTextView2.text = "麦克风权限用于支持语音小助手功能"
            }
            else -> Logger.logError("AuthorityDetailsActivity", "未知类型,type = ${intent.getIntExtra("type", -1)}")
        }
    }
    /**
     * Granted state: the "manage" button is shown and the "allow" button is hidden. This is the
     * only place that sets the manage button's label. An unknown type still swaps the icon and
     * buttons but leaves both texts unchanged.
     */
    private fun showAllowed() {
        statusImageView.setImageResource(R.drawable.sgcc_icon_authority_allow)
        jumpSystemSettingView.visibility = View.VISIBLE
        allowAccessToView.visibility = View.GONE
        when (intent.getIntExtra("type", -1)) {
            0 -> {
                descTextView1.text = "允许示例出行平台访问位置权限"
                jumpSystemSettingView.text = "管理位置权限"
            }
            1 -> {
                descTextView1.text = "允许示例出行平台访问相机权限"
                jumpSystemSettingView.text = "管理相机权限"
            }
            2 -> {
                descTextView1.text = "允许示例出行平台访问相册权限"
                jumpSystemSettingView.text = "管理相册权限"
            }
            3 -> {
                descTextView1.text = "允许示例出行平台访问麦克风权限"
                jumpSystemSettingView.text = "管理麦克风权限"
            }
        }
    }

    /**
     * Refused state: the reverse button visibility. The manage button's text is left as it is
     * because the button is hidden here.
     */
    private fun showRefused() {
        statusImageView.setImageResource(R.drawable.sgcc_icon_authority_refuse)
        jumpSystemSettingView.visibility = View.GONE
        allowAccessToView.visibility = View.VISIBLE
        when (intent.getIntExtra("type", -1)) {
            0 -> {
                descTextView1.text = "未允许示例出行平台访问位置权限"
            }
            1 -> {
                descTextView1.text = "未允许示例出行平台访问相机权限"
            }
            2 -> {
                descTextView1.text = "未允许示例出行平台访问相册权限"
            }
            3 -> {
                descTextView1.text = "未允许示例出行平台访问麦克风权限"
            }
        }
    }

    /**
     * Only request code 1025 is handled. It repeats initData's permission check for the current
     * type and redraws the status, but does not touch the title or the second description. Any
     * other code returns right after super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1025 -> {
                when (intent.getIntExtra("type", -1)) {
                    0 -> {
                        if (PermissionHelper.checkPermissions(this, PermissionHelper.locationPermissions)) {
                            // 位置权限已开启
                            showAllowed()
                        } else {
                            // 位置权限未开启
                            showRefused()
                        }
                    }
                    1 -> {
                        if (PermissionHelper.checkPermissions(this, arrayOf(Manifest.permission.CAMERA))) {
                            // 相机权限已开启
                            showAllowed()
                        } else {
                            // 相机权限未开启
                            showRefused()
                        }
                    }
                    2 -> {
                        if (PermissionHelper.checkPermissions(this, PermissionHelper.storagePermissions)) {
                            // 相册权限已开启
                            showAllowed()
                        } else {
                            // 相册权限未开启
                            showRefused()
                        }
                    }
                    3 -> {
                        if (PermissionHelper.checkPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO))) {
                            // 麦克风权限已开启
                            showAllowed()
                        } else {
                            // 麦克风权限未开启
                            showRefused()
                        }
                    }
                }
            }
            else -> return
        }
    }

    /**
     * The array is spread into the array of requestPermissionsWithDialog. The callback only
     * redraws status views; it never reloads the title or descriptions.
     */
    private fun requestPermissions(msg: String, permissions: Array<String>) {
        PermissionDialog.requestPermissionsWithDialog(this, msg, permissions,
                object : PermissionCallback {
                    // Redraws as allowed right away, without checking the permissions again.
                    override fun onPermissionsNeverAsk(granted: MutableList<String>) {
                        showAllowed()
                        Logger.logDebug("AuthorityDetailsActivity", "用户已授予全部权限")
                    }

                    override fun onPermissionsDenied(denied: MutableList<String>, doNotAskAgain: Boolean) {
                        // Every denied permission is logged separately before the state is chosen.
                        denied.forEach {
                            Logger.logError("AuthorityDetailsActivity", "$it 权限已拒绝")
                        }
                        // When the user chose not to be asked again, the denied list goes to
                        // openAppSettings instead of being shown as refused. The screen
                        // then keeps its current state until a later redraw, such as one from
                        // onActivityResult.
                        if (doNotAskAgain) {
                            // 申请权限
                            PermissionHelper.openAppSettings(this@AuthorityDetailsActivity, denied)
                        } else {
                            // 权限被拒绝
                            showRefused()
                        }
                    }

                    // A full grant switches to the allowed state here as well, so onGranted and
                    // onResult can both call showAllowed; showAllowed only sets views, so a second
                    // call leaves the same state.
                    override fun onPermissionsGranted(granted: MutableList<String>, isAllGranted: Boolean) {
                        if (isAllGranted) {
                            // 权限全部获取
                            Logger.logDebug("AuthorityDetailsActivity", "用户已授予全部权限")
                            showAllowed()
                        } else {
                            // On a partial grant the granted permissions are only logged and the
                            // view is left as it is; the refused state comes only from onDenied.
                            granted.forEach {
                                Logger.logError("AuthorityDetailsActivity", "$it，该权限未获取")
                            }
                        }
                    }
                })
    }
}
