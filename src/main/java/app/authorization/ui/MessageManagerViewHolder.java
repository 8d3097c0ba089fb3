/*
 * Binds one message kind into a row and passes the user's switch taps on to the owner's callback.
 * The holder listens to its own switch: bind only sets the displayed state, while a tap applies
 * the new state before the callback is told.
 */
package app.authorization.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.MsgManagerBean;

import app.callback3.SwitchCallback;
import ch.ielse.view.SwitchView;

/**
 * A message-setting row: the message kind's name and its on/off switch (status 1 is on). A
 * switch change goes to the SwitchCallback with the row's position.
 */
public class MessageManagerViewHolder extends RecyclerView.ViewHolder implements SwitchView.OnStateChangedListener {

    private final TextView nameView;
    private final SwitchView switchView;
    private SwitchCallback listener;

    public MessageManagerViewHolder(@NonNull View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.tv_msg_name);
        switchView = itemView.findViewById(R.id.switch_msg);
        switchView.setOnStateChangedListener(this);
    }

    public void setListener(SwitchCallback listener) {
        this.listener = listener;
    }

    public void bind(MsgManagerBean.MsgBean bean) {
        nameView.setText(bean.getContentName());
        // Any status other than 1 shows the switch off.
        switchView.setOpened(bean.getStatus() == 1);
    }

    @Override
    public void toggleToOn(SwitchView view) {
        // The new state is applied here, before the callback runs, so the callback sees the switch
        // already on.
        view.toggleSwitch(true);
        if (listener != null) {
            // The position is read at tap time; a row that is no longer bound gives NO_POSITION.
            listener.onSwitchChanged(view, true, getBindingAdapterPosition());
        }
    }

    @Override
    public void toggleToOff(SwitchView view) {
        view.toggleSwitch(false);
        if (listener != null) {
            listener.onSwitchChanged(view, false, getBindingAdapterPosition());
        }
    }
}
