/*
 * Supplies one collapsible section that lists passengers, one child row per list entry, each
 * showing name, card number and a masked phone number. The host sets the list with setPassengers,
 * and optionally the title with setTitle, before the section is built. getChildCount reports the
 * list size, and bindChild fills the row at each index.
 */
package app.train.bed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.bean.PassengerBean;

import java.util.List;

import app.util.DataMasker;

/**
 * 乘车人
 */
public class PassengerItem extends CollapsibleSection {

    private List<PassengerBean> passengers;
    private String title = "乘车人";


    @Override
    public int getChildCount() {
        // A null or empty list gives the section no child rows.
        if (passengers == null || passengers.isEmpty()) return 0;

        return passengers.size();
    }

    @Override
    public void bindChild(ViewGroup childView, int group) {
        // group is the row index and must be below passengers.size(). A null entry leaves the text
        // fields as they are but still sets the spacer and divider.
        PassengerBean passengerBean = passengers.get(group);

        if (passengerBean != null) {
            TextView tvPersonnelName = (TextView) childView.findViewById(R.id.tvPersonnelName);
            TextView tvCardNum = (TextView) childView.findViewById(R.id.tvCardNum);
            TextView tvPhone = (TextView) childView.findViewById(R.id.tvPhone);

            tvPersonnelName.setText(passengerBean.getPersonnelName());
            tvCardNum.setText(passengerBean.getCardNum());
            tvPhone.setText(DataMasker.maskPhone(passengerBean.getPhone()));
        }

        View viewEmpty = childView.findViewById(R.id.view_empty);

        // The spacer above a row is hidden only for the first row, so each later row is set apart
        // from the one before it.
        if (group == 0) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
        }

        // The divider is hidden on the last row. For example, with 3 passengers it is hidden when
        // group is 2.
        if (passengers.size() == group + 1) {
            View tvLine = childView.findViewById(R.id.tvLine);
            tvLine.setVisibility(View.GONE);
        }

    }

    public static PassengerItem newInstance() {
        return new PassengerItem();
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getChildLayoutId() {
        return R.layout.train_item_train_order_passenger;
    }

    public void setPassengers(List<PassengerBean> passengers) {
        this.passengers = passengers;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
