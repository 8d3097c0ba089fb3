/*
 * Hosts a Flutter fragment, forwards system callbacks to it and serves as the native side for
 * requests Flutter posts through MessageBus keys. City and bank pickers and activity results go to
 * FlutterBridge. The "getSmsVerificationResult" key stores its payload in smsCode and asks
 * BankCardPresenter to send an SMS code. Presenter results come back through onSuccess2: result 7
 * opens a verification-code popup, and submitting that popup calls queryBankDetail. Result 8
 * returns the bank card number to Flutter through FlutterBridge's result callback. Handlers are
 * registered in initView before the fragment is added, so messages from the fragment find a
 * receiver.
 */
package com.daltaza.fkb.saas.android.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.callback.ResultListener
import app.dialog.LoadingDialogHelper
import presenter.BankCardPresenter
import cn.renrevan.commons.utils.TextUtils
import com.jalbevia.trip.R
import com.lxj.xpopup.XPopup
import com.daltaza.fkb.saas.android.bean.BankDetailBean
import com.daltaza.fkb.saas.android.view.VerificationCodePop
import app.util2.StatusBarHelper
import app.util2.ObserverRegistry
import io.flutter.embedding.android.FlutterFragment
import app.navigation.FlutterBridge

class FlutterFragmentActivity : BaseActivity(), ResultListener {
    /**
     * Stays null until initView finds or creates the fragment; every forwarding call uses a null-safe call,
     * so those calls do nothing before that point.
     */
    private var flutterFragment: FlutterFragment? = null
    private var verificationCodePop: VerificationCodePop? = null
    /**
     * Holds the payload of the "getSmsVerificationResult" message and is passed with the code
     * typed into the popup to queryBankDetail; it stays empty until that message arrives.
     */
    private var smsCode: String = ""
    private var fragmentTag: String = "1"
    /**
     * Created on first use with this activity as its ResultListener, so every request it makes
     * reports back through onSuccess2 or onFailure2.
     */
    private val viewModel by lazy {
        BankCardPresenter(this, this)
    }

    override fun getLayoutId(): Int {
        return R.layout.flutterfragmentlayou
    }

    override fun initStatusBar() {
        StatusBarHelper.setup(this)
    }

    override fun initListener() {

    }

    /**
     * Binds each message key to a private handler, and each handler receives the key plus a
     * Message whose obj carries any payload.
     */
    fun registerFlutterHandlers() {
        ObserverRegistry.getInstance().register("getCity",
            { key, arg -> this.onGetCity(key, arg) } )
        ObserverRegistry.getInstance().register("getBank",
            { key, arg -> this.onGetBank(key, arg) } )
        ObserverRegistry.getInstance().register(
            "getChildBank",
            { key, arg -> this.onGetChildBank(key, arg) }
        )
        ObserverRegistry.getInstance().register(
            "getSmsVerificationResult",
            { key, arg -> this.onSmsVerificationResult(key, arg) }
        )
        ObserverRegistry.getInstance().register(
            "finish",
            { key, arg -> this.onFinishRequested(key, arg) }
        )
        ObserverRegistry.getInstance().register(
            "showDialog",
            { key, arg -> this.onShowDialogRequested(key, arg) }
        )
        ObserverRegistry.getInstance().register(
            "dismissDialog",
            { key, arg -> this.onDismissDialogRequested(key, arg) }
        )
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        registerFlutterHandlers()
        val fragmentManager = getSupportFragmentManager()
        // Reuses a fragment restored under fragmentTag, so the fragment is created and added only once.
        flutterFragment = fragmentManager.findFragmentByTag(fragmentTag) as? FlutterFragment
        if (flutterFragment == null) {
            flutterFragment = FlutterFragment.withCachedEngine("my_engine_id").build()
            // Places the fragment in fragment_container under fragmentTag.
            fragmentManager.beginTransaction()
                .add(
                    R.id.fragment_container,
                    flutterFragment!!,
                    fragmentTag
                )
                .commit()
        }
    }

    /**
     * Back presses go only to the Flutter fragment and super is not called, so this activity
     * closes only when Flutter sends "finish".
     */
    override fun onBackPressed() {
        flutterFragment?.onBackPressed()
    }

    override fun onNewIntent(intent: Intent?) {
        if (intent != null) {
            flutterFragment?.onNewIntent(intent)
        }
    }

    override fun onSuccess2(data: Any?, what: Int) {
        // The loading dialog is dismissed on entry and again after the when, so a dialog shown
        // inside a branch does not stay up.
        LoadingDialogHelper.dismissWithDelay(0L)
        when (what) {
            8 -> {
                // Null data, or a null getData(), returns early and sends nothing to Flutter; the
                // entry dismiss has already run.
                val bankDetailBean = data as BankDetailBean? ?: return
                if (bankDetailBean.getData() == null) {
                    return
                }
                // Only a non-empty card number reaches the result callback; an empty one sends
                // nothing, unlike onFailure2, which sends "".
                if (!TextUtils.isEmpty(bankDetailBean.getData().getBankCardNo())) {
                    FlutterBridge.results.success(bankDetailBean.getData().bankCardNo)
                }
            }
            7 -> {
                // Calls dismiss() on any popup left from an earlier result before replacing it with a
                // new one.
                verificationCodePop?.dismiss()
                verificationCodePop = VerificationCodePop(this)
                // The loading dialog shown here is dismissed by the call after the when, because
                // the delay there is 0.
                LoadingDialogHelper.showInternal(this@FlutterFragmentActivity)
                // A submitted code flows to onSmsCodeSubmitted and on into queryBankDetail.
                verificationCodePop!!.setListener(
                    { realSms -> onSmsCodeSubmitted(realSms) } )
                // A request to resend the code calls sendSmsCode again through
                // onVerificationCodeRequested.
                verificationCodePop!!.setVerificationCodeListener(
                    { onVerificationCodeRequested() } )
                XPopup.Builder(this)
                    .autoDismiss(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(verificationCodePop)
                    .show()
            }
        }
        LoadingDialogHelper.dismissWithDelay(0L)


    }

    override fun onFailure2(what: Int) {
        LoadingDialogHelper.dismissWithDelay(0L)
        // Only a failed result 8 answers Flutter, with an empty string; other failures only close
        // the loading dialog.
        if (8 == what) {
            FlutterBridge.results.success("")
        }
    }


    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results that carry an Intent are passed to FlutterBridge; super still receives
        // every result.
        if (data != null) {
            FlutterBridge.onActivityResult(requestCode, resultCode, data)
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Permission results go only to the fragment; super is not called here.
        flutterFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onUserLeaveHint() {
        flutterFragment?.onUserLeaveHint()
    }


    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        flutterFragment?.onTrimMemory(level)
    }

    private fun onSmsCodeSubmitted(realSms: String?) {
        // realSms is the code typed into the popup and smsCode is the value stored from Flutter.
        viewModel.queryBankDetail(realSms, smsCode)
    }

    private fun onVerificationCodeRequested() {
        LoadingDialogHelper.showInternal(this)
        viewModel.sendSmsCode()
    }

    private fun onGetCity(key: String?, arg: Message) {
        FlutterBridge.openCityPicker(this)
    }

    private fun onGetBank(key: String?, arg: Message) {
        FlutterBridge.openBankPicker(this)
    }

    private fun onGetChildBank(key: String?, arg: Message) {
        // The payload must be a String, because any other obj type throws ClassCastException at
        // this cast.
        FlutterBridge.openSubBankPicker(this, arg.obj as String)
    }

    private fun onSmsVerificationResult(key: String?, arg: Message) {
        LoadingDialogHelper.showInternal(this)
        viewModel.sendSmsCode()
        // Stores the message payload as text for the later queryBankDetail call.
        smsCode = arg.obj.toString()
    }

    private fun onFinishRequested(key: String?, arg: Message) {
        finish()
    }

    private fun onShowDialogRequested(key: String?, arg: Message) {
        LoadingDialogHelper.showInternal(this)
    }

    private fun onDismissDialogRequested(key: String?, arg: Message) {
        LoadingDialogHelper.dismissWithDelay(0L)
    }
}
