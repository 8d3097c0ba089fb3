/*
 * Per-type row logic that is not itself a RecyclerView holder. handlerRequest inflates the layout,
 * takes the list, handler and arguments from the Request, sets up an ActionManager with them and
 * wraps this object in a BindingViewHolder. That wrapper stores the item and position here before
 * calling bindData, so getData and getPosition reflect the last bound item. The static result
 * codes are the what values for Messages posted to the adapter's handler.
 */
package com.jalbevia.trip.reimbursement.adapter.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.view.action.ActionManager;

import java.util.List;

public abstract class BaseViewHolder<T> implements IViewHolder {
    private Context context;
    private View itemView;
    private List<T> mData;
    private Handler handler;
    private ActionManager actionManager;

    /**
     * Counter behind the codes below. result10 gets 0 and each following code gets one more, up to
     * result16 = 6, which leaves result at 7. The fields are not final, so the values depend on
     * this declaration order.
     */
    public static int result = 0;
    public static int result10 = result++;
    public static int result11 = result++;
    public static int result12 = result++;
    public static int result13 = result++;
    public static int result14 = result++;
    public static int result15 = result++;
    public static int result16 = result++;

    T bean;
    public IViewHolderRequest request;
    int position = 0;
    Bundle bundle = null;
    Object tag = null;

    protected abstract int getItemLayoutId();

    protected abstract void initView();

    protected abstract void bindData(T bean, int position);



    public Context getContext() {
        return context;
    }

    @Override
    public BaseRecyclerViewHolder handlerRequest(IViewHolderRequest request, int type) {
        this.request = request;
        this.mData = request.getList();
        this.handler = request.getHandler();

        // Inflated against the parent for its layout params but not attached to it, as
        // RecyclerView requires.
        View view = request.getLayoutInflater().inflate(getItemLayoutId(), request.getParentView(), false);
        this.itemView = view;
        this.context = view.getContext();
        this.actionManager = ActionManager.create();
        this.bundle = request.getArguments();
        // The ActionManager gets the same context, handler, list and arguments this holder keeps.
        // getAction works only after this point.
        actionManager.setActionConing(context, handler, mData, request.getArguments());
        return new BindingViewHolder(this, view);
    }

    /**
     * Wraps the view from an earlier handlerRequest again, using a new request's list and handler
     * while keeping the context, arguments and ActionManager. handlerRequest must have run first.
     */
    public BaseRecyclerViewHolder handler(IViewHolderRequest request) {
        this.request = request;
        this.mData = request.getList();
        this.handler = request.getHandler();
        return new BindingViewHolder(this, itemView);
    }

    public List<T> getBindDateList() {
        return mData;
    }

    public Bundle getArguments() {
        return bundle;
    }


    public T getData() {
        return bean;
    }

    public int getPosition() {
        return position;
    }

    public <E extends View> E findViewById(int id) {
        return itemView.findViewById(id);
    }

    public View getItemView() {
        return itemView;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * BaseAdapter's handler drops any code other than result10, result11 and result13 when it has
     * no listener.
     */
    public void notifyDataRequestObject(Object object, int code) {
        Message message = Message.obtain();
        message.what = code;
        message.obj = object;
        handler.sendMessage(message);
    }

    public void notifyDataRequestMessage(Message message) {
        handler.sendMessage(message);
    }

    public void setVisibility(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    // 两带 api 审核显示状态
    public String getSelectShowType(int autoFlag, String status) {
        // 非 新增、本人修改的、标注、重新修改都不可编辑
        if (status != null && (status.equals(BaseApplication.EXPENSE_STATUS_ADDED) || status.equals(BaseApplication.ADD_MODIFY_STATUS) || status.equals(BaseApplication.EXPENSE_STATUS_MARKED) || status.equals(BaseApplication.EXPENSE_STATUS_REMODIFY))) {
            return "";
        }
        // A null status skips the status test. A recognised autoFlag maps to "1" through "4", and
        // any other value gives the empty string.
        switch (autoFlag) {
            case BaseApplication.TWO_BELT_iSRECOGNIZED:
                return "1";
            case BaseApplication.TWO_BELT_INTERVENEDSIGNAL:
                return "2";
            case BaseApplication.TWO_BELT_INTERVENED:
                return "3";
            case BaseApplication.TWO_BELT_BEMODIFIED:
                return "4";
            default:
                return "";
        }
    }

    /**
     * tv's tag must hold the EditText to limit; with maxCount 0 or less, or no EditText tag,
     * nothing changes. The filter caps input at maxCount, while the counter uses the max_length
     * and punctuation_length resources. Each call adds one more watcher to the EditText.
     */
    protected void setMaxCount(int maxCount, final TextView tv) {
        final EditText content = (EditText) tv.getTag();
        if (maxCount > 0 && content != null) {
            tv.setVisibility(View.GONE);
            InputFilter[] filters = {new InputFilter.LengthFilter(maxCount)};
            content.setFilters(filters);
            content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int length = s.length();
                    int maxLength = tv.getContext().getResources().getInteger(R.integer.max_length);
                    int punctuationLength = tv.getContext().getResources().getInteger(R.integer.punctuation_length);
                    // The counter shows only for lengths above punctuation_length and up to
                    // max_length. For example, with 200 and 150, length 180 shows 20 and length
                    // 120 hides it.
                    if (length > punctuationLength && length <= maxLength) {
                        tv.setVisibility(View.VISIBLE);
                        tv.setText(maxLength - length + "");
                    } else {
                        tv.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    /**
     * An inputType of 0 or less, or a null EditText, leaves the field unchanged. The decimal type
     * gets a key listener that accepts only digits and '.'.
     */
    protected void setInputType(EditText content, int inputType) {
        if (inputType > 0 && content != null) {
            if (inputType == Template.INPUT_TYPE_NUMBER_DECIMAL) {
                content.setKeyListener(new InputKeyListener(this));
            } else {
                content.setInputType(inputType);
            }
        }
    }

    public IAction getAction(int code) {
        return actionManager.getAction(code);
    }


}
