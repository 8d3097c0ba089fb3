/*
 * Lists passengers in a RecyclerView and keeps a separate list of the selected ones, which each
 * holder receives in bind to show its check state. toggleSelect changes the selection. On select,
 * it drops entries with the same personnel number but another card code, caps candidate orders at
 * nine passengers, and then redraws every row. setData may swap in a caller's selection list, and
 * getSelectedPassengers returns the live list rather than a copy.
 */
package app.train.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.train.holder.PassengerViewHolder;

import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.bean.PassengerBean;

import toast.ToastUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public class PassengerAdapter extends RecyclerView.Adapter<PassengerViewHolder> {
    private ArrayList<PassengerBean> passengers; // 乘客信息列表

    private ArrayList<PassengerBean> selectedPassengers = new ArrayList<>(); // 选中的乘客信息列表
    private boolean candidateOrder; // 是否候补订单
    private PassengerViewHolder.CheckListener listener; // 选中状态变化监听器

    @Override
    public int getItemCount() {
        if (passengers == null || passengers.isEmpty()) {
            return 0;
        }
        return passengers.size();
    }

    @Override
    public PassengerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 使用 LayoutInflater 来引用布局文件
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_passenger_info, parent, false);

        // The listener is handed over only at creation, so setListener must be called before
        // holders are created; later changes do not reach existing holders.
        PassengerViewHolder viewHolder = new PassengerViewHolder(view);
        // 将监听器传递给 ViewHolder
        viewHolder.setListener(listener);

        return viewHolder;
    }

    /**
     * b is the new checked state and position indexes passengers.
     */
    public void toggleSelect(Context context, boolean b, int position) {

        if (b) { // 如果为选中
            PassengerBean personnel = passengers.get(position); // 选中的乘客

            // 查看列表中是否有相同编号但证件不同的乘客，有则删除
            for (Iterator<PassengerBean> iterator = selectedPassengers.iterator(); iterator.hasNext(); ) {
                PassengerBean selectedPerson = iterator.next();
                boolean num = Objects.equals(selectedPerson.getPersonnelNum(), personnel.getPersonnelNum());
                boolean code = selectedPerson.getCardCode().equals(personnel.getCardCode());
                if (num && !code) {
                    iterator.remove();
                }
            }

            // The cap is checked after the same-person removals. If nine are selected, including
            // person A by ID card, selecting A's passport first drops the ID entry, leaving eight,
            // so the add is allowed.
            if (candidateOrder && selectedPassengers.size() >= 9) { // 如果为候补订单，且已选中乘客信息列表大于等于 9，不允许选中，提示
                ToastUtils2.show(context, "候补订单最多添加9位乘车人");
            } else { // 添加乘客
                selectedPassengers.add(passengers.get(position));
            }
        } else { // 如果不选中

            // 查找并移除选中乘客
            Iterator<PassengerBean> iterator = selectedPassengers.iterator();
            PassengerBean personnel = passengers.get(position);
            for (; iterator.hasNext(); ) {
                PassengerBean next = iterator.next();
                boolean num = Objects.equals(next.getPersonnelNum(), personnel.getPersonnelNum());
                boolean cardCode = Objects.equals(next.getCardCode(), personnel.getCardCode());

                // Both the personnel number and the card code must match, so other documents of
                // the same person stay selected.
                if (num && cardCode) {
                    iterator.remove();
                }
            }
        }

        // A full refresh is used because a select can also remove other rows' entries.
        notifyDataSetChanged();
    }

    public void setData(ArrayList<PassengerBean> passengers, ArrayList<PassengerBean> selectedPassengers) {
        this.passengers = passengers;
        // A null selection keeps the current list. A non-null list is stored by reference, so
        // later toggles change the caller's list.
        if (selectedPassengers != null) {
            this.selectedPassengers = selectedPassengers;
        }
        notifyDataSetChanged();
    }

    public ArrayList<PassengerBean> getSelectedPassengers() {
        return selectedPassengers;
    }

    @Override
    public void onBindViewHolder(PassengerViewHolder holder, int position) {

        // Each holder gets the whole selected list and works out its own check state from it.
        holder.bind(passengers.get(position), selectedPassengers);
    }

    public void setCandidateOrder(boolean candidateOrder) {
        this.candidateOrder = candidateOrder;
    }

    public void setListener(PassengerViewHolder.CheckListener listener) {
        this.listener = listener;
    }
}
