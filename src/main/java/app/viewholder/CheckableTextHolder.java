/*
 * Shows one checkable text option in a RecyclerView list and reports taps by position. bind
 * compares the holder's current adapter position with the selected index to set the checked state
 * and text colour, and for type 1 also the bold or normal weight. Taps go to an optional
 * RangeCallback together with the absolute adapter position.
 */
package app.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.callback3.RangeCallback;

public class CheckableTextHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final Context context;
    private final CheckedTextView checkedView;
    private RangeCallback listener;

    public CheckableTextHolder(View convertView, Context context) {
        super(convertView);
        this.context = context;
        convertView.setOnClickListener(this);
        checkedView = (CheckedTextView) convertView.findViewById(R.id.tv_check);
    }

    /**
     * index is the selected position. For example, with index 2, the row bound at position 2 is
     * checked and coloured, and it is bold if type is 1. For any other type the typeface is not
     * touched here.
     */
    public void bind(String content, int index, int type) {
        if (type == 1) {
            if (getBindingAdapterPosition() == index) {
                checkedView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                checkedView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
        if (getBindingAdapterPosition() == index) {
            // Resources.getColor with a Theme argument resolves the colour against the context's
            // current theme.
            checkedView.setTextColor(context.getResources().getColor(R.color.color_13b5b1, context.getTheme()));
            checkedView.setChecked(true);
        } else {
            checkedView.setTextColor(context.getResources().getColor(R.color.color_666666, context.getTheme()));
            checkedView.setChecked(false);
        }
        checkedView.setText(content);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (listener != null) {
            // The absolute position is checked against NO_POSITION, so a tap on a row that is
            // being removed or is not yet laid out is not reported.
            int p = getAbsoluteAdapterPosition();
            if (p != RecyclerView.NO_POSITION) {
                listener.onRangeChanged(1, p);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setListener(RangeCallback listener) {
        this.listener = listener;
    }
}
