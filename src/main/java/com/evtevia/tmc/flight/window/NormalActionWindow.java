/*
 * Builds a centred two-button dialog from a title, body text, two button labels and two click
 * handlers. Setters only store these values, and onCreate pushes them into the views. Callers must
 * therefore set everything before the popup is created, because setter calls after that change
 * only the fields. The dialog is capped at 70% of the real screen width.
 */
package com.evtevia.tmc.flight.window;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.evtevia.tmc.flight.R;

import app.util.ScreenUtils;

public class NormalActionWindow extends CenterPopupView {
    private String title;
    private TextView titleView;
    private String content;
    private TextView contentView;
    private String leftText;
    private TextView leftButton;
    private String rightText;
    private TextView rightButton;
    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;

    public NormalActionWindow(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_normal_action;
    }

    @Override
    protected int getMaxWidth() {
        // Example: a 1080 px wide screen gives 756 px, and the cast drops any fraction.
        return (int) (ScreenUtils.getRealScreenWidth(getContext()) * 0.7);
    }

    /**
     * Looks up the four text views; onCreate calls it first because every later step writes to
     * them.
     */
    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_na_title_view);
        contentView = (TextView) findViewById(R.id.tv_na_content_view);
        leftButton = (TextView) findViewById(R.id.tv_na_left_view);
        rightButton = (TextView) findViewById(R.id.tv_na_right_view);
    }

    @Override
    protected void onCreate() {
        initViews();

        //设置标题
        titleView.getPaint().setFakeBoldText(true);
        titleView.setText(title);

        //设置内容
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        contentView.setText(content);

        //设置左按钮点击事件
        leftButton.setText(leftText);
        // A null listener is skipped, so no handler is attached here; the right button below
        // follows the same rule.
        if (leftClickListener != null)
            leftButton.setOnClickListener(leftClickListener);

        //设置右按钮点击事件
        rightButton.setText(rightText);
        if (rightClickListener != null)
            rightButton.setOnClickListener(rightClickListener);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public void setLeftClickListener(View.OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public void setRightClickListener(View.OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }
}
