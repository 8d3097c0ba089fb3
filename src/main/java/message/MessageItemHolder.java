/*
 * Binds one message bean to a list row. A tap anywhere on the row goes to an ItemBinder set after
 * construction, with the row's adapter position.
 */
package message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.MessageListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.invoice.ItemBinder;

/**
 * One notice in the message list: title, send time, content and an unread dot (read status 0).
 * A tap goes to the listener with the row's position.
 */
public class MessageItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final TextView titleView;
    private final TextView timeView;
    private final TextView contentView;
    private final View unreadView;
    private ItemBinder listener;

    /**
     * Looks up the four child views once and makes the holder itself the row's click handler.
     */
    public MessageItemHolder(@NonNull View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tv_message_title);
        timeView = itemView.findViewById(R.id.tv_message_time);
        contentView = itemView.findViewById(R.id.tv_message_content);
        unreadView = itemView.findViewById(R.id.view_unread);
        itemView.setOnClickListener(this);
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }

    public void bind(MessageListBean.DataBean.PageVoBean.MessageBean message) {
        titleView.setText(message.getTitle());
        contentView.setText(message.getInformContent());
        // A send time of zero or below leaves the time blank; otherwise the value is read as epoch
        // millis and formatted to the minute in the default locale.
        timeView.setText(message.getSendTime() > 0
                ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(message.getSendTime()))
                : "");
        // INVISIBLE rather than GONE keeps the dot's space, so read and unread rows keep the same
        // layout.
        unreadView.setVisibility(message.getReadStatus() == 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Taps before setListener are ignored, and the position can be RecyclerView.NO_POSITION if
        // the row no longer has an adapter position.
        if (listener != null) {
            listener.bindView(view, getBindingAdapterPosition());
        }
    }
}
