/*
 * Wraps one content child declared in XML and swaps it with a status panel (icon, message,
 * optional retry button and a placeholder) that is inflated beneath it. Each show method fills a
 * CustomStateOptions with a message, an icon resource and an optional click listener, and passes
 * it to showState. showState hides the content and shows only the panel parts that have values,
 * and showContent reverses this. All these views are looked up in onFinishInflate, so every show
 * method needs the view to have been inflated from a layout first.
 */
package app.quanotec.net.basemoudel.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.quanotec.net.base_module.R;
import app.quanotec.net.basemoudel.remote.bean.CustomStateOptions;

/**
 * 包裹单个内容子View，可切换显示无内容、加载出错、无网络等状态
 */

public class StatusView extends LinearLayout {

    /**
     * Root of the inflated status layout; it, not the button, receives the retry click listener.
     */
    private LinearLayout statusContainer;
    private ImageView    statusIcon;
    private TextView     statusText;
    private TextView     statusButton;
    /**
     * The single XML child, taken before the status layout is added, so index 0 is still the
     * caller's view.
     */
    private   View       contentView;
    /**
     * Extra view in the inflated layout, shown or removed only through setPlaceHolderVisible.
     */
    private View placeHolderView;

    public StatusView(Context context) {
        this(context, null);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int childCount = getChildCount();
        // More than one child is rejected outright, before anything is inflated.
        if (childCount > 1) {
            throw new IllegalStateException("StatusView只能包含一个子View");
        }
        // In the layout editor the method stops here, so the preview shows only the content child
        // with no status layout.
        if (isInEditMode()) {
            return;
        }
        // Vertical orientation stacks the inflated status layout below the content child.
        setOrientation(VERTICAL);
        contentView = getChildAt(0);
        // Attaching to this appends the status layout as the second child, after contentView.
        LayoutInflater.from(getContext()).inflate(R.layout.status_view, this, true);
        statusContainer = (LinearLayout) findViewById(R.id.status_contain);
        statusIcon = (ImageView) findViewById(R.id.status_iv);
        statusText = (TextView) findViewById(R.id.status_tv);
        statusButton = (TextView) findViewById(R.id.status_btn);
        placeHolderView = findViewById(R.id.place_holder_view);
    }

    public void showContent() {
        statusContainer.setVisibility(GONE);
        contentView.setVisibility(VISIBLE);
    }

    /**
     * Hides the content first, then shows each panel part only when the options carry a value. An
     * empty or null message hides the text, image resource 0 hides the icon, and a null listener
     * hides the button and clears the container's click handler.
     */
    public void showState(CustomStateOptions opts) {
        contentView.setVisibility(GONE);
        statusContainer.setVisibility(VISIBLE);

        if (!TextUtils.isEmpty(opts.getMessage())) {
            statusText.setVisibility(VISIBLE);
            statusText.setText(opts.getMessage());
        } else {
            statusText.setVisibility(GONE);
        }

        if (opts.getImageRes() != 0) {
            statusIcon.setVisibility(VISIBLE);
            statusIcon.setImageResource(opts.getImageRes());
        } else {
            statusIcon.setVisibility(GONE);
        }
        if (opts.getClickListener() != null) {
            statusButton.setVisibility(VISIBLE);
            // The listener goes on the whole container, so a tap anywhere on the panel triggers
            // it, not only a tap on the button.
            statusContainer.setOnClickListener(opts.getClickListener());
            // With an empty button text the label is not reset, so the button keeps whatever text
            // an earlier call set.
            if (!TextUtils.isEmpty(opts.getButtonText())) {
                statusButton.setText(opts.getButtonText());
            }
        } else {
            statusContainer.setOnClickListener(null);
            statusButton.setVisibility(GONE);
        }
    }

    /**
     * Only the first argument is used; calling with no arguments or a null array falls back to the
     * default no-content string. Passing a single null, as in showEmpty((String) null), gives a
     * null message, so the text is hidden and only the icon shows.
     */
    public void showEmpty(String... empty) {
        String emptyString = null;
        if (null != empty && empty.length > 0) {
            emptyString = empty[0];
        } else {
            emptyString = getString2(R.string.status_no_content);
        }
        showState(new CustomStateOptions()
            .message(emptyString)
            .image(R.drawable.base_icon_status_empty)
            .buttonText(null)
            .buttonClickListener(null));
    }

    /**
     * Same as the other empty states but with the no-content icon and a message taken from a
     * string resource.
     */
    public void showEmptyWithMessage(int msgRes) {
        showState(new CustomStateOptions()
            .message(getString2(msgRes))
            .image(R.drawable.base_icon_status_no_content)
            .buttonText(null)
            .buttonClickListener(null));
    }

    /**
     * The retry button appears only when clickListener is non-null; with null, showState hides it
     * and the panel ignores taps.
     */
    public void showPageLose(View.OnClickListener clickListener) {
        showState(new CustomStateOptions()
            .message(getString2(R.string.status_no_pagelose))
            .image(R.drawable.base_icon_status_empty)
            .buttonText(getString2(R.string.status_retry))
            .buttonClickListener(clickListener));
    }

    /**
     * msg may be null or empty, in which case only the lose icon and, with a listener, the retry
     * button are shown.
     */
    public void showLose(String msg, View.OnClickListener clickListener) {
        showState(new CustomStateOptions()
            .message(msg)
            .image(R.drawable.base_icon_status_lose)
            .buttonText(getString2(R.string.status_retry))
            .buttonClickListener(clickListener));
    }

    /**
     * A failed load: the page-lost state, whose retry button calls clickListener.
     */
    public void showError(View.OnClickListener clickListener) {
        showPageLose(clickListener);
    }

    /**
     * Uses the default offline message; showNoOffline leads to the same state.
     */
    public void showOffline(View.OnClickListener clickListener) {
        showOffline(getString2(R.string.status_no_offline), clickListener);
    }

    public void showOffline(String msg, View.OnClickListener clickListener) {
        showState(new CustomStateOptions()
            .message(msg)
            .image(R.drawable.base_icon_status_offline)
            .buttonText(getString2(R.string.status_retry))
            .buttonClickListener(clickListener));
    }

    /**
     * Resolves a string resource through the view's context; an unknown id makes Resources throw
     * NotFoundException.
     */
    private String getString2(int res) {
        return getContext().getResources().getString(res);
    }

    /**
     * Like the other fixed empty states, this uses the generic empty icon and a resource message
     * with no button, so the panel ignores taps.
     */
    public void showNoApply() {
        showState(new CustomStateOptions()
            .message(getString2(R.string.status_no_apply))
            .image(R.drawable.base_icon_status_empty)
            .buttonText(null)
            .buttonClickListener(null));
    }

    public void showNoNewContent() {
        showState(new CustomStateOptions()
            .message(getString2(R.string.status_no_content_new))
            .image(R.drawable.base_icon_status_empty)
            .buttonText(null)
            .buttonClickListener(null));
    }

    public void showNoApprove() {
        showState(new CustomStateOptions()
            .message(getString2(R.string.status_no_approve))
            .image(R.drawable.base_icon_status_empty)
            .buttonText(null)
            .buttonClickListener(null));
    }

    public void showNoAttorney() {
        showState(new CustomStateOptions()
            .message(getString2(R.string.status_no_attorney))
            .image(R.drawable.base_icon_status_empty)
            .buttonText(null)
            .buttonClickListener(null));
    }

    public void showNoBankcard() {
        showState(new CustomStateOptions()
            .message(getString2(R.string.status_no_bankcard))
            .image(R.drawable.base_icon_status_empty)
            .buttonText(null)
            .buttonClickListener(null));
    }

    /**
     * Resolves msgRes first, then shows the same state as showLose.
     */
    public void showLoseWithRes(int msgRes, View.OnClickListener clickListener) {
        showLose(getString2(msgRes), clickListener);
    }

    public void showNoHistoryTrip() {
        showState(new CustomStateOptions()
            .message(getString2(R.string.status_no_history_trip))
            .image(R.drawable.base_icon_status_empty)
            .buttonText(null)
            .buttonClickListener(null));
    }

    public void showNoIdcard() {
        showState(new CustomStateOptions()
            .message(getString2(R.string.status_no_idcard))
            .image(R.drawable.base_icon_status_empty)
            .buttonText(null)
            .buttonClickListener(null));
    }

    public void showDocumentMatchFailed() {
        showState(new CustomStateOptions()
            .message(getString2(R.string.status_document_match_failed))
            .image(R.drawable.base_icon_status_empty)
            .buttonText(null)
            .buttonClickListener(null));
    }

    public void showNoContent() {
        showState(new CustomStateOptions()
            .message(getString2(R.string.status_no_content))
            .image(R.drawable.base_icon_status_empty)
            .buttonText(null)
            .buttonClickListener(null));
    }

    /**
     * Resolves msgRes first, then shows the same offline state as showOffline with a custom
     * message.
     */
    public void showOfflineWithRes(int msgRes, View.OnClickListener clickListener) {
        showOffline(getString2(msgRes), clickListener);
    }

    public void showNoOffline(View.OnClickListener clickListener) {
        showOfflineWithRes(R.string.status_no_offline, clickListener);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden placeholder takes no layout space.
     */
    public void setPlaceHolderVisible(boolean visible) {
        placeHolderView.setVisibility(visible?VISIBLE:GONE);
    }

    public void showNoReimburse() {
        showState(new CustomStateOptions()
            .message(getString2(R.string.status_no_reimburse))
            .image(R.drawable.base_icon_status_empty)
            .buttonText(null)
            .buttonClickListener(null));
    }

    public void showNoTrip() {
        showState(new CustomStateOptions()
            .message(getString2(R.string.status_no_trip))
            .image(R.drawable.base_icon_status_empty)
            .buttonText(null)
            .buttonClickListener(null));
    }
}
