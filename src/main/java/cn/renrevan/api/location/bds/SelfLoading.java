/*
 * A full-screen dialog that shows a loading animation, a message and two buttons. Callers store
 * the message and button texts with setMessage and the two setter methods, which only write
 * fields. onCreate copies them into the views once, by running initView, initData and initEvent in
 * that order, so values set after the dialog is first created do not reach the screen. Each button
 * click goes to its optional listener and is then reported to the SensorsData click tracker.
 */
package cn.renrevan.api.location.bds;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.renrevan.api.mapsdk.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SelfLoading extends Dialog {
    private TextView messageTv;
    private Button yes;
    private Button no;
    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;
    /**
     * A null string means the text from the layout is kept; initData only overrides views for
     * non-null values.
     */
    private String messageStr,yesStr,noStr;
    private AVLoadingIndicatorView avloading;
    public interface onYesOnclickListener{
        public void onYesClick();
    }
    public interface onNoOnclickListener{
        public void onNoClick();
    }

    /**
     * Reads the fields set before creation, so it must run after initView has found the views, or
     * the setText calls hit null fields.
     */
    private void initData() {
        if(messageStr != null){
            messageTv.setText(messageStr);
        }
        if(yesStr != null){
            yes.setText(yesStr);
        }
        if(noStr != null){
            no.setText(noStr);
        }
    }

    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A listener is optional; with none set, the click is still tracked but does
                // nothing else.
                if(yesOnclickListener!=null){
                    yesOnclickListener.onYesClick();
                }
                // Tracking runs after the listener, so a listener that throws stops the click from
                // being tracked.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(noOnclickListener != null){
                    noOnclickListener.onNoClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The indicator starts as soon as the dialog is created, before any listener has run.
        startAnim();
    }

    /**
     * Looks up all four views from the layout set in onCreate; the ids must exist there or the
     * later calls on these fields fail.
     */
    private void initView() {
        avloading=(AVLoadingIndicatorView)findViewById(R.id.avloading);
        yes=(Button)findViewById(R.id.yes);
        no=(Button)findViewById(R.id.no);
        messageTv=(TextView) findViewById(R.id.message);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_loading_selft);
        Window view =  this.getWindow();
        // Clearing the decor padding and setting both sizes to MATCH_PARENT lets the content fill
        // the whole window instead of the theme's default dialog size.
        view.getDecorView().setPadding(0,0,0,0);
        view.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = view.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        view.setWindowAnimations(R.style.dialog);
        // The width and height changes to lp only apply once the attributes are written back here.
        view.setAttributes(lp);
        // Touches outside the content do not dismiss the dialog.
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }
    /**
     * A null str leaves the previous button text, but the listener is always replaced, so passing
     * a null listener turns the callback off.
     */
    public void setNoOnclickListener(String str,onNoOnclickListener noOnclickListener) {
        if(str != null){
            noStr = str;
        }
        this.noOnclickListener = noOnclickListener;
    }
    public void setYesOnclickListener(String str,onYesOnclickListener yesOnclickListener) {
        if(str != null){
            yesStr = str;
        }
        this.yesOnclickListener = yesOnclickListener;
    }
    /**
     * The dialog look comes from the MyDialog theme rather than the platform default.
     */
    public SelfLoading(Context context) {
        super(context, R.style.MyDialog);
    }
    private void startAnim(){
        avloading.show();
    }

    private void stopAnim(){
        avloading.hide();
    }
    public void setMessage(String msg){
        this.messageStr = msg;
    }

}
