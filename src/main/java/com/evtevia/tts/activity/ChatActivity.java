/*
 * Push-to-talk chat screen. Holding the mic button records up to about 20 seconds of AAC audio
 * into a cache file. On release, or when the countdown ends, the recording is encoded and sent
 * through NlpRequest along with the current instanceId. Replies come back through onData,
 * onError3 and onFailure. onData adds two ChatBeans to chatList: the recognised input, and a
 * reply built from the scene and instance codes. Typed text from ChatAdapter goes through
 * onWorkTravelSelected, using the same presenter and instanceId. instanceId carries a multi-turn exchange
 * and is cleared when the server reports completion or when onActionPerformed is called.
 */
package com.evtevia.tts.activity;

import subscribe.SubscribeManager;
import toast.CacheManager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import listener.ServiceErrorListener;

import voice.NlpRequest;

import com.airbnb.lottie.LottieAnimationView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tts.R;
import com.evtevia.tts.bean.ChatBean;
import com.evtevia.tts.bean.PostResultBean;
import com.evtevia.tts.widget.CommonDialog;

import app.util2.StatusBarHelper;

import app.util3.TextUtil;

import permission.PermissionCallback;
import permission.PermissionRequester;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import callback.DataCallback;

import app.dialog.LoadingDialogHelper;

import toast.ToastUtils2;

import app.login.LoginState;

import app.util.Logger;

import app.travel.ui.ChatAdapter;

import tracking.EventTracker;
import tracking.TrackEvent;

/**
 * description   聊天界面
 */

public class ChatActivity extends BaseActivity implements DataCallback, View.OnTouchListener, ChatAdapter.ChatActionListener, NlpRequest.FailListener {
    private RecyclerView recyclerView;
    private LinearLayout bottomLayout;
    private RelativeLayout hideView;
    private ChatAdapter chatAdapter;
    private ImageView micButton;
    private ImageView helpButton;
    private View backView;
    private ImageView pressButton;
    private MediaRecorder recorder = null;
    private LottieAnimationView voiceAnimation;
    private TextView timeLeftText;

    /**
     * Set on each accepted ACTION_DOWN. It names the audio file and is the baseline for the
     * one-second minimum check on ACTION_UP.
     */
    private long recordStartTime;
    /**
     * Time of the last ACTION_UP. A new press within 1000 ms of it is ignored.
     */
    private long upTime = 0;
    /**
     * Set to true when the countdown finishes, so the ACTION_UP that follows does not send the
     * same recording a second time.
     */
    private boolean timeUp;
    /**
     * True from an accepted ACTION_DOWN until its ACTION_UP or ACTION_CANCEL.
     */
    private boolean pressing;
    private String instanceId = "";
    private File audioFile;
    private final List<ChatBean> chatList = new ArrayList<>();
    private LinearLayout tipLayout;
    private ImageView logoView;
    private CommonDialog dialog;
    private NlpRequest asrPresenter;


    /**
     * 倒计时
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(20050, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            int time = (int) (millisUntilFinished / 1000);
            String timeString = String.valueOf(time);
            if (time <= 5 && time > 0) {
                timeLeftText.setVisibility(View.VISIBLE);
                timeLeftText.setText(String.format(getString(R.string.time_left), timeString));
            }
        }

        @Override
        public void onFinish() {
            // Reaching the time limit ends the recording and sends it without waiting for the
            // finger to lift.
            timeUp = true;
            bottomLayout.setVisibility(View.VISIBLE);
            voiceAnimation.setVisibility(View.GONE);
            hideView.setVisibility(View.GONE);
            pressButton.setVisibility(View.GONE);
            countDownTimer.cancel();
            releaseRecorder();
            sendAudio();
        }
    };

    /**
     * A new MediaRecorder is built for each press and writes to a file named after
     * recordStartTime. MediaRecorder requires setOutputFormat to come after setAudioSource and
     * before setAudioEncoder and setOutputFile.
     */
    private void initRecorder() {
        recorder = new MediaRecorder();
        recorder.setAudioChannels(1);
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        recorder.setAudioSamplingRate(16000);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC); // 设置音频编码
        recorder.setAudioEncodingBitRate(96000);
        audioFile = new File(getExternalCacheDir(), recordStartTime + ".aac");
        recorder.setOutputFile(audioFile.getAbsolutePath());
    }

    /**
     * 初始化权限获取提示dialog
     */
    private void initDialog() {
        // The dialog's buttons lead either to leaving the screen or to the permission screen for
        // the microphone and storage permissions.
        CommonDialog.OnDialogButtonClickListener callback = new CommonDialog.OnDialogButtonClickListener() {
            @Override
            public void onNegativeClick() {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                // 获取操作权限
                PermissionRequester.openSettings(ChatActivity.this, Arrays.asList(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE));
            }
        };
        dialog = new CommonDialog(this).setMessage(getString(R.string.dialog_message)).setDialogTitle(getString(R.string.dialog_title)).setNegativeText("取消").setPositiveText("去设置").setListener(callback);
    }

    /**
     * 发送语音
     */
    private void sendAudio() {
        LoadingDialogHelper.showLoadingWithText(this, "语音识别中");
        asrPresenter = new NlpRequest(this,this);
        // An empty instanceId is sent as ""; otherwise the held id is sent with the "asr" type.
        if (TextUtils.equals(instanceId,"") || instanceId.length()==0) {
            asrPresenter.sendQuery(TextUtil.encodeFileToBase64(audioFile), "","asr");
        } else {
            asrPresenter.sendQuery(TextUtil.encodeFileToBase64(audioFile), instanceId,"asr");
        }

        // The file can be deleted right after send because TextUtil.encodeFileToBase64 is evaluated as an
        // argument, which finishes reading the file before send runs.
        Logger.logDebug("ChatActivity", "sendPost() file delete = " + audioFile.delete());
    }

    /**
     * 初始化chatAdapter
     */
    private void initChatAdapter() {
        chatAdapter = new ChatAdapter(this, chatList, this);
        String userName = getIntent().getStringExtra("userName");
        // Only the last two characters of the name are passed on. For example, "abcd" becomes
        // "cd"; names shorter than two characters are kept unchanged.
        if (!TextUtils.isEmpty(userName) && userName.length() >= 2) {
            userName = userName.substring(userName.length() - 2);
        }
        chatAdapter.setUserName(userName);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(chatAdapter);
    }

    /**
     * Calls prepare and start off the UI thread. Any exception is logged, and the recording simply
     * does not happen.
     */
    class RecorderThread extends Thread {

        @Override
        public void run() {
            Logger.logDebug("ChatActivity", "Recorder Thread Name = " + Thread.currentThread().getName());
            // onTouch builds the recorder for each accepted press; once releaseRecorder has
            // cleared it, the press is over and no recording starts.
            synchronized (ChatActivity.this) {
                if (recorder != null) {
                    try {
                        recorder.prepare();
                        recorder.start();
                    } catch (Exception e) {
                        Logger.printStackTrace(e);
                    }
                }
            }
        }
    }

    /**
     * 释放录音
     */
    private void releaseRecorder() {
        // Hides the recording UI, stops the countdown and tears down the recorder. It is safe to
        // call when no recorder exists, which lets onDestroy and onFinish call it unconditionally.
        voiceAnimation.setVisibility(View.INVISIBLE);
        hideView.setVisibility(View.INVISIBLE);
        timeLeftText.setVisibility(View.INVISIBLE);
        countDownTimer.cancel();
        synchronized (this) {
        if (recorder != null) {
            try {
                recorder.setOnErrorListener(null);
                recorder.setOnInfoListener(null);
                recorder.setPreviewDisplay(null);
                // stop throws if recording never started, for example when the finger lifted
                // before RecorderThread ran; the throw is caught so that release and nulling still
                // happen.
                recorder.stop();
            } catch (Exception e) {
                Logger.printStackTrace(e);
            }
            recorder.release();
            recorder = null;
        }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        backView.setOnClickListener(v -> onBackClick(v));
        helpButton.setOnClickListener(v -> onHelpClick(v));
        micButton.setOnTouchListener(this);
    }

    @Override
    public void initData() {
        String token = getIntent().getStringExtra("token");
        // The token from the launching intent is stored under "token" in the CacheManager.
        CacheManager.getInstance(this).put("token", token);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        recyclerView = findViewById(R.id.rv_chat);
        tipLayout = findViewById(R.id.ll_tip);
        bottomLayout = findViewById(R.id.ll_bottom);
        hideView = findViewById(R.id.rl_hide_view);
        micButton = findViewById(R.id.iv_mic);
        helpButton = findViewById(R.id.iv_help);
        backView = findViewById(R.id.iv_back);
        pressButton = findViewById(R.id.iv_press);
        voiceAnimation = findViewById(R.id.lottie_voice);
        timeLeftText = findViewById(R.id.tv_time_left);
        logoView = findViewById(R.id.iv_logo);
        // 顶部留出状态栏高度
        StatusBarHelper.setupStatusBar(this);
        int statusHeight = StatusBarHelper.getStatusBarHeight(this);
        View topHolder = findViewById(R.id.chat_top_holder);
        // A zero-width holder as tall as the status bar pushes the top bar below it.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, statusHeight);
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        topHolder.setLayoutParams(layoutParams);
        initChatAdapter();
        initDialog();
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onData(Object postResultBean, int action) {
        LoadingDialogHelper.dismissWithDelay(0);
        tipLayout.setVisibility(View.GONE);
        logoView.setVisibility(View.GONE);
        PostResultBean bean = (PostResultBean) postResultBean;
        PostResultBean.DataBean dataBean = bean.getData();
        boolean isImprovement = isImprovement(bean);
        String sceneCode = dataBean.getSceneCode();
        String content = dataBean.getHighLightContent();
        String slotContent = dataBean.getInputContent();
        // The user's line uses the highlighted content first, then the input content, then an
        // empty string.
        if (content == null) {
            if (slotContent != null) {
                content = slotContent;
            } else {
                content = "";
            }
        }
        // This bean is flagged send=true and holds the formatted input; selfChatBean below is
        // flagged send=false and holds the reply.
        ChatBean anotherChatBean = new ChatBean();
        anotherChatBean.setContent(TextUtil.normalizeBrackets(content));
        anotherChatBean.setSend(true);
        chatList.add(anotherChatBean);
        ChatBean selfChatBean = new ChatBean();
        selfChatBean.setSend(false);
        final List<PostResultBean.DataBean.SlotListBean> slotList = dataBean.getSlotList();
        // IMPROVEMENT or COMPLETE builds a scene-specific reply; any other instance code gets the
        // generic unclear_chat reply in the else branch.
        if (isImprovement || TextUtils.equals(dataBean.getInstanceCode(), "COMPLETE")) {
            // 如果是出差申请,渲染给出的结构化信息
            if (TextUtils.equals(sceneCode, "travelApply")) {
                selfChatBean.setReserve(false);
                // A travel request shows its slots when any came back; otherwise it asks the user
                // to fill the form by hand, with empty slot lists.
                if (slotList != null && slotList.size() > 0) {
                    selfChatBean.setContent("已收到您的出差信息，未获取信息请手动填写");
                    selfChatBean.setDistinguish(true);
                    selfChatBean.setSlotList(slotList);
                    chatAdapter.setSlotList(slotList);
                } else {
                    selfChatBean.setContent("抱歉，我不太清楚您要做什么，请手动创建出差申请单");
                    selfChatBean.setDistinguish(false);
                    selfChatBean.setSlotList(new ArrayList<PostResultBean.DataBean.SlotListBean>());
                    chatAdapter.setSlotList(new ArrayList<PostResultBean.DataBean.SlotListBean>());
                }
            } else if (TextUtils.equals(sceneCode, "trainBook")||TextUtils.equals(sceneCode, "flightBook")||TextUtils.equals(sceneCode, "hotelBook")) {
                // Booking scenes with no slots leave the reply content unset.
                if (slotList != null && slotList.size() > 0) {
                    selfChatBean.setReserve(true);
                    selfChatBean.setContent(dataBean.getResponseMessage());
                    chatAdapter.setSlotList(slotList);
                    selfChatBean.setSlotList(slotList);
                }
            } else {
                // Unknown scenes get the unclear_chat text, with the current slot and the slots
                // attached.
                selfChatBean.setReserve(false);
                selfChatBean.setContent(getResources().getString(R.string.unclear_chat));
                selfChatBean.setCxfs(dataBean.getCurrentSolt());
                chatAdapter.setSlotList(slotList);
                selfChatBean.setSlotList(slotList);
            }
            // 保存instanceId
            if (!TextUtils.equals(sceneCode, "travelApply") && sceneCode.length() > 0) {
                instanceId = dataBean.getInstanceId();
            }
            // Status "2" or COMPLETE resets instanceId, so the next send goes out with "".
            if (TextUtils.equals(dataBean.getInstanceStatus(), "2") || TextUtils.equals(dataBean.getInstanceCode(), "COMPLETE")) {
                instanceId = "";
            }
            // 设置出差申请单列表
            if (dataBean.getTravelApplyList() != null && dataBean.getTravelApplyList().size() > 0) {
                selfChatBean.setTravelApplyListBean(dataBean.getTravelApplyList());
            }
            // The "chat" scene replaces whatever content was set above with the server's response
            // message.
            if (TextUtils.equals(sceneCode, "chat")) {
                selfChatBean.setContent(dataBean.getResponseMessage());
            }

            // This overwrites any cxfs set in the scene branches with the current slot.
            selfChatBean.setCxfs(dataBean.getCurrentSolt());

            // The "glsqd" value is used only when all four conditions hold: no current slot, a
            // non-null travel list, status "2" and COMPLETE.
            if (dataBean.getCurrentSolt() == null && (dataBean.getTravelApplyList() != null) && TextUtils.equals(dataBean.getInstanceStatus(), "2")&&TextUtils.equals(dataBean.getInstanceCode(), "COMPLETE")) {
                selfChatBean.setCxfs("glsqd");
            }

            selfChatBean.setOpenFuntion(dataBean.getOpenFuntion());
            selfChatBean.setSceneCode(dataBean.getSceneCode());
        }else
        {
            // UNCLEAR and NOMACTH keep the code and message on the bean, while the visible text
            // stays unclear_chat.
            if(TextUtils.equals(dataBean.getInstanceCode(), "UNCLEAR")||TextUtils.equals(dataBean.getInstanceCode(), "NOMACTH")){
                selfChatBean.setInstanceCode(dataBean.getInstanceCode());
                selfChatBean.setResponseMessage(dataBean.getResponseMessage());
            }
            selfChatBean.setReserve(false);
            selfChatBean.setContent(getResources().getString(R.string.unclear_chat));
            selfChatBean.setCxfs(dataBean.getCurrentSolt());
            chatAdapter.setSlotList(slotList);
            // NOHEAR and OVERLIMIT show the server's message in place of unclear_chat.
            if(TextUtils.equals(dataBean.getInstanceCode(), "NOHEAR")||TextUtils.equals(dataBean.getInstanceCode(), "OVERLIMIT")){
                selfChatBean.setInstanceCode(dataBean.getInstanceCode());
                selfChatBean.setContent(dataBean.getResponseMessage());
                selfChatBean.setResponseMessage(dataBean.getResponseMessage());
            }
        }
        // The reply is appended after the user's line, and the list scrolls to the newest item.
        chatList.add(selfChatBean);
        chatAdapter.setMessages(chatList);
        recyclerView.scrollToPosition(chatList.size() - 1);
    }

    /**
     * instanceCode 是否为 IMPROVEMENT
     */
    private boolean isImprovement(PostResultBean bean) {
        return TextUtils.equals(bean.getData().getInstanceCode(), "IMPROVEMENT");
    }

    @Override
    public void onError3(int action) {
        LoadingDialogHelper.dismiss();
        // Each failure code gets its own toast; -100 picks its message by checking network state
        // through LoginState.
        if (action == -100){
            if(LoginState.instance.isNetworkConnected2()==true){
                ToastUtils2.show("小助手服务异常，请稍后再试");
            }else{
                ToastUtils2.show("当前网络异常，请重新尝试创建申请单");
            }
        }

        if(action==-1){
            ToastUtils2.show("网络开小差了，请稍后尝试。");
        }
        if(action==-2){
            ToastUtils2.show("小助手识别异常，请稍后尝试。");
        }


        // With no messages yet, the empty-state tip and logo are shown again.
        if (chatList.size() == 0) {
            tipLayout.setVisibility(View.VISIBLE);
            logoView.setVisibility(View.VISIBLE);
        }

        // -200 is passed on to the app-wide ServiceErrorListener if one is registered.
        if(action == -200){
           ServiceErrorListener listener = SubscribeManager.getInstance().getServiceErrorListener();
           if(listener!=null){
               listener.onServiceError();
           }
        }
    }

    @Override
    public void onFailure(int errorCode,String message) {
        LoadingDialogHelper.dismissWithDelay(0);
        // Only error code -3 shows the server's message; every error dismisses the loading dialog.
        if(errorCode==-3){
            ToastUtils2.show(message);
        }
        if (chatList.size() == 0) {
            tipLayout.setVisibility(View.VISIBLE);
            logoView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 发送文本
     */
    @Override
    public void onWorkTravelSelected(String content) {
        LoadingDialogHelper.showLoadingWithText(this, "正在加载");
        // asrPresenter is assigned only in sendAudio, so typed text uses the presenter created by
        // the last voice send, with the "txt" type.
        if (TextUtils.equals(instanceId,"") || instanceId.length()==0) {
            asrPresenter.sendQuery(content, "","txt");
        } else {
            asrPresenter.sendQuery(content, instanceId,"txt");
        }
    }
    @SensorsDataInstrumented
    private void onHelpClick(View view) {
        startActivity(new Intent(this, HelpCenterActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1025 is handled: the three permissions are checked again and the
        // result is shown in a toast.
        if (requestCode == 1025) {
            if (PermissionRequester.isGranted(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastUtils2.show("已获取到使用智能语音的相关权限");
            } else {
                ToastUtils2.show("未获取到使用智能语音的相关权限");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
        // Also cancels the countdown, so onFinish cannot fire after the screen is gone.
        releaseRecorder();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The permissions are requested on every resume. The dialog stays up until all three are
        // granted, and its negative button closes the screen.
        PermissionRequester.with(this).permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                if (allGranted) {
                    dialog.dismiss();
                } else {
                    dialog.show();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                dialog.show();
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press within 1000 ms of the last release is consumed and ignored, so a quick
                // double tap starts no second recording.
                if (System.currentTimeMillis() - upTime > 1000) {
                    Logger.logError("ChatActivity", "语音输入埋点");

                    TrackEvent builder = new TrackEvent();
                    builder.setPage("home");
                    builder.setModule("Smartvoice");
                    builder.setEventId("t_smartvoice_input");
                    builder.setElementId("smartvoice_input");
                    builder.setEventName("智能语音页面_语音输入事件");
                    EventTracker.track(builder);

                    timeUp = false;
                    pressing = true;
                    tipLayout.setVisibility(View.GONE);
                    logoView.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.INVISIBLE);
                    voiceAnimation.setVisibility(View.VISIBLE);
                    hideView.setVisibility(View.VISIBLE);
                    pressButton.setVisibility(View.VISIBLE);
                    // recordStartTime must be set before initRecorder, because the file name comes
                    // from it.
                    recordStartTime = System.currentTimeMillis();
                    initRecorder();
                    // The recorder is built on the UI thread and started on RecorderThread, while
                    // the countdown starts right away.
                    new RecorderThread().start();
                    countDownTimer.start();
                } else {
                    Logger.logDebug("ChatActivity", "actionUpTime = " + upTime);
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (!pressing) {
                    break;
                }
                pressing = false;
                bottomLayout.setVisibility(View.VISIBLE);
                pressButton.setVisibility(View.INVISIBLE);
                releaseRecorder();
                upTime = System.currentTimeMillis();
                if (chatList.size() == 0) {
                    tipLayout.setVisibility(View.VISIBLE);
                    logoView.setVisibility(View.VISIBLE);
                }
                Logger.logDebug("ChatActivity", "onTouch() cancel file delete = " + audioFile.delete());
                break;
            case MotionEvent.ACTION_UP:
                if (!pressing) {
                    break;
                }
                pressing = false;
                bottomLayout.setVisibility(View.VISIBLE);
                pressButton.setVisibility(View.INVISIBLE);
                releaseRecorder();
                upTime = System.currentTimeMillis();
                // For example, a press at 10,000 and a release at 10,800 gives 800 ms, which is
                // under 1000: the file is deleted and nothing is sent.
                long recordTime = upTime - recordStartTime;
                if (recordTime < 1000) {
                    if (chatList.size() == 0) {
                        tipLayout.setVisibility(View.VISIBLE);
                        logoView.setVisibility(View.VISIBLE);
                    }
                    ToastUtils2.show(R.string.time_too_short);
                    Logger.logDebug("ChatActivity", "onTouch() file delete = " + audioFile.delete());
                } else {
                    countDownTimer.cancel();
                    // If the countdown already finished, onFinish has sent the audio, so this
                    // release only cleans up.
                    if (!timeUp) {
                        sendAudio();
                        timeUp = false;
                    }
                }
                break;
        }
        return true;
    }

    @Override
    public void onActionPerformed() {
        // Called through ChatAdapter.ChatActionListener. The next voice or text send will carry "" as its
        // id.
        instanceId="";
    }
}
