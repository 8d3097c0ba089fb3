/*
 * Builds a two-row seat picker with up to five seats per row and a quiet-option toggle, and
 * reports choices to listeners. Callers create it with newInstance, call init with a context to
 * inflate and wire the views, then call addToGroup to attach it. setMaxCount and the layout
 * methods touch views, so init must run before them. Each seat ImageView carries a SeatBean tag
 * holding its chosen flag. onClick flips these flags, keeps the count at or below maxCount, keeps
 * an ordered list of chosen seats and swaps icons. Quiet text clicks and checkbox changes go to
 * the quiet listener.
 */
package app.train.bed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.bean.SeatBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import listener.BedCountCallback;
import listener.SeatSelectionListener;
import touch.DensityUtil;

public class SeatChooser implements View.OnClickListener {

    private ViewGroup root;

    private ImageView seat1A,seat1B,seat1C,seat1D,seat1F,
            seat2A,seat2B,seat2C,seat2D,seat2F;

    /**
     * Both arrays are indexed by a SeatBean's position, 0 to 4 for A, B, C, D and F. They must
     * stay in that order and length.
     */
    private final int[] selectedIcons = new int[]{
            R.drawable.train_choose_seat_a_true,
            R.drawable.train_choose_seat_b_true,
            R.drawable.train_choose_seat_c_true,
            R.drawable.train_choose_seat_d_true,
            R.drawable.train_choose_seat_f_true,
    };
    private final int[] unselectedIcons = new int[]{
            R.drawable.train_choose_seat_a_false,
            R.drawable.train_choose_seat_b_false,
            R.drawable.train_choose_seat_c_false,
            R.drawable.train_choose_seat_d_false,
            R.drawable.train_choose_seat_f_false,
    };

    /**
     * Upper bound on chosen seats. It defaults to 5 and is replaced by setMaxCount.
     */
    private int maxCount = 5;
    private int selectedCount = 0;

    private LinearLayout quietLayout;
    private TextView countText;

    private SeatSelectionListener seatListener = null;

    /**
     * Holds the chosen seats in the order they were picked. It is created in init and read by
     * joinSeat.
     */
    private   List<SeatBean> seatBeans ;

    /**
     * Concatenates names with no separator. For example, 1A then 2C gives "1A2C", and an empty
     * list gives an empty string.
     */
    private String joinSeat(){
        if(seatBeans != null && seatBeans.size() > 0){
            StringBuilder sea = new StringBuilder();
            for(SeatBean s :seatBeans){
                sea.append(s.getName());
            }
            return sea.toString();
        }else{
            return "";
        }
    }

    /**
     * Most recently chosen seat, its view and its icon index. They are used to swap that seat out
     * when the cap is reached.
     */
    private SeatBean lastSeat = null;
    private int lastPosition = 0 ;
    private ImageView lastSeatView = null;
    /**
     * Mirrors the checkbox state so a click on the quiet text can report it.
     */
    private boolean quietChecked = false;

    /**
     * root is inflated without a parent, so these params give it full width and wrapped height.
     * marginTop is in dp.
     */
    public void addToGroup(ViewGroup group,int marginTop){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtil.dp2px(marginTop);
        group.addView(root,params);
    }

    public void init(Context context) {
   
        seatBeans = new ArrayList<>();
        // Inflating with a null parent leaves root detached until addToGroup adds it.
        root = (ViewGroup)LayoutInflater.from(context).inflate(getLayoutId(), null);
        bindViews(root);
    }

    public void bindViews(ViewGroup view) {

        seat1A = (ImageView) view.findViewById(R.id.ivImageSeat1A);
        seat1B = (ImageView) view.findViewById(R.id.ivImageSeat1B);
        seat1C = (ImageView) view.findViewById(R.id.ivImageSeat1C);
        seat1D = (ImageView)view.findViewById(R.id.ivImageSeat1D);
        seat1F = (ImageView)view.findViewById(R.id.ivImageSeat1F);
        seat2A = (ImageView)view.findViewById(R.id.ivImageSeat2A);
        seat2B = (ImageView)view.findViewById(R.id.ivImageSeat2B);
        seat2C = (ImageView)view.findViewById(R.id.ivImageSeat2C);
        seat2D = (ImageView)view.findViewById(R.id.ivImageSeat2D);
        seat2F = (ImageView)view.findViewById(R.id.ivImageSeat2F);
        countText = (TextView)view.findViewById(R.id.tvNumber);
        TextView quietText = (TextView)view.findViewById(R.id.tvQuietButton);
        CheckBox quietBox = (CheckBox)view.findViewById(R.id.cbCheckBox);
        quietLayout = (LinearLayout)view.findViewById(R.id.llJingyin);


        // Each tag carries the seat name, its chosen flag, its icon index (column) and its row.
        // onClick reads and changes these tags, so every view needs its own instance.
        seat1A.setTag(new SeatBean("1A",false,0,1));
        seat1B.setTag(new SeatBean("1B",false,1,1));
        seat1C.setTag(new SeatBean("1C",false,2,1));
        seat1D.setTag(new SeatBean("1D",false,3,1));
        seat1F.setTag(new SeatBean("1F",false,4,1));
        seat2A.setTag(new SeatBean("2A",false,0,2));
        seat2B.setTag(new SeatBean("2B",false,1,2));
        seat2C.setTag(new SeatBean("2C",false,2,2));
        seat2D.setTag(new SeatBean("2D",false,3,2));
        seat2F.setTag(new SeatBean("2F",false,4,2));

        seat1A.setOnClickListener(this);
        seat1B.setOnClickListener(this);
        seat1C.setOnClickListener(this);
        seat1D.setOnClickListener(this);
        seat1F.setOnClickListener(this);

        seat2A.setOnClickListener(this);
        seat2B.setOnClickListener(this);
        seat2C.setOnClickListener(this);
        seat2D.setOnClickListener(this);
        seat2F.setOnClickListener(this);

        quietText.setOnClickListener(this);

        quietBox.setOnCheckedChangeListener(new SeatCheckListener());


    }

    /**
     * Shows three seats per row: A, C and F.
     */
    public void showLayoutA(){
        seat1A.setVisibility(View.VISIBLE);
        seat1B.setVisibility(View.GONE);
        seat1C.setVisibility(View.VISIBLE);
        seat1D.setVisibility(View.GONE);
        seat1F.setVisibility(View.VISIBLE);
        seat2A.setVisibility(View.VISIBLE);
        seat2B.setVisibility(View.GONE);
        seat2C.setVisibility(View.VISIBLE);
        seat2D.setVisibility(View.GONE);
        seat2F.setVisibility(View.VISIBLE);
    }

    /**
     * Shows four seats per row: A, C, D and F.
     */
    public void showLayoutB(){
        seat1A.setVisibility(View.VISIBLE);
        seat1B.setVisibility(View.GONE);
        seat1C.setVisibility(View.VISIBLE);
        seat1D.setVisibility(View.VISIBLE);
        seat1F.setVisibility(View.VISIBLE);
        seat2A.setVisibility(View.VISIBLE);
        seat2B.setVisibility(View.GONE);
        seat2C.setVisibility(View.VISIBLE);
        seat2D.setVisibility(View.VISIBLE);
        seat2F.setVisibility(View.VISIBLE);
    }


    /**
     * Hides the quiet option when the value is null, empty or "0". Any other value, such as "1",
     * shows it.
     */
    public void updateQuietVisibility(String low) {

        if(TextUtils.isEmpty(low)){
            quietLayout.setVisibility(View.GONE);

        }else{
            if(low.equals("0")){
                quietLayout.setVisibility(View.GONE);
            }else{
                quietLayout.setVisibility(View.VISIBLE);
            }
        }

    }



    /**
     * Refreshes the counter at once, so the views must already be bound. Seats already chosen stay
     * chosen even if c is below the current count.
     */
    public void setMaxCount(int c){
        this.maxCount = c;
        countText.setText(MessageFormat.format("已选{0}/{1}", selectedCount, maxCount));
    }

    public void showAllSeats(){
        seat1A.setVisibility(View.VISIBLE);
        seat1B.setVisibility(View.VISIBLE);
        seat1C.setVisibility(View.VISIBLE);
        seat1D.setVisibility(View.VISIBLE);
        seat1F.setVisibility(View.VISIBLE);
        seat2A.setVisibility(View.VISIBLE);
        seat2B.setVisibility(View.VISIBLE);
        seat2C.setVisibility(View.VISIBLE);
        seat2D.setVisibility(View.VISIBLE);
        seat2F.setVisibility(View.VISIBLE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if(v.getId() == R.id.tvQuietButton){
            if(quietListener != null){
                // Reports the checkbox's current state, 1 if checked and 0 if not. On this path
                // the third argument is always true.
                quietListener.onOptionChanged(1,quietChecked?1:0,true);
            }
        }else{
            // Views with no SeatBean tag are ignored. Every seat view gets one in bindViews.
            SeatBean tag = (SeatBean) v.getTag();
            if(tag != null){
                ImageView image = (ImageView) v;
                if(tag.isChoose()){
                    // This guard keeps the count from going negative.
                    if(selectedCount > 0){
                        selectedCount--;
                        image.setImageResource(unselectedIcons[tag.getPostition()]);
                        tag.setChoose(false);
                        seatBeans.remove(tag);
                        countText.setText(MessageFormat.format("已选{0}/{1}", selectedCount, maxCount));
                    }
                }else{
                    // Below the cap the seat is simply added. For example, with maxCount 2 and one
                    // seat chosen, the count rises to 2.
                    if(maxCount > selectedCount){
                        selectedCount++;
                        image.setImageResource(selectedIcons[tag.getPostition()]);
                        tag.setChoose(true);
                        if(!seatBeans.contains(tag)){
                            seatBeans.add(tag);
                        }
                        // Remembered so that a later click at the cap can replace this seat.
                        lastSeat = tag;
                        lastSeatView = image;
                        lastPosition = tag.getPostition();
                        countText.setText(MessageFormat.format("已选{0}/{1}", selectedCount, maxCount));
                    }else{
                        // limit reached: the new seat replaces the most recently selected one
                        if(lastSeat != null && lastSeatView != null && lastSeat.isChoose()){
                            // The count stays the same because one seat is added and one removed.
                            // If no seat was ever chosen (e.g. a limit of 0), lastSeat is null, or
                            // if the last chosen seat was deselected, the click changes nothing.
                            image.setImageResource(selectedIcons[tag.getPostition()]);
                            tag.setChoose(true);
                            if(!seatBeans.contains(tag)){
                                seatBeans.add(tag);
                            }
                            lastSeat.setChoose(false);
                            seatBeans.remove(lastSeat);
                            lastSeatView.setImageResource(unselectedIcons[lastPosition]);
                            lastSeat = tag;
                            lastSeatView = image;
                            lastPosition = tag.getPostition();
                            countText.setText(MessageFormat.format("已选{0}/{1}", selectedCount, maxCount));
                        }
                    }
                }

                // Fires after every tagged click with the current joined names, even when a click
                // at the cap changed nothing.
                if(seatListener != null){
                    seatListener.onSeatsSelected(joinSeat());
                }

            }
        }
        // Click tracking runs for every click, including clicks on the quiet text.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Handles the quiet checkbox. It records the state, then reports 1 with true when checked and
     * 0 with false when unchecked.
     */
    class SeatCheckListener implements CompoundButton.OnCheckedChangeListener{

        @Override
        @SensorsDataInstrumented
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            quietChecked = isChecked;
            if(quietListener != null){
                if(isChecked){
                    quietListener.onOptionChanged(1,1,true);
                }else{
                    quietListener.onOptionChanged(1,0,false);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        }
    }


    public static SeatChooser newInstance(){
        return  new SeatChooser();
    }



    public View getView() {
        return root;
    }

    public int getLayoutId() {
        return R.layout.train_item_train_order_choose_seat;
    }


    public void setSeatListener(SeatSelectionListener seatListener) {
        this.seatListener = seatListener;
    }

    /**
     * Receives quiet-option events. While it is null, those events are dropped.
     */
    private BedCountCallback quietListener = null;

    public void setQuietListener(BedCountCallback quietListener) {
        this.quietListener = quietListener;
    }

}
