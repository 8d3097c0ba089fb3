/*
 * Builds a full-screen dialog that pages through pictures with a ViewPager and shows a
 * "current/total" counter. The dialog, pager and adapter are created once in the constructor and
 * reused. Each show call loads a new list, jumps to the requested page and displays the dialog.
 * The page-change callback keeps the counter in step as the user swipes.
 */
package com.jalbevia.trip.lnvoiceclip.adapter.baseaction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.jalbevia.trip.lnvoiceclip.R;
import com.jalbevia.trip.lnvoiceclip.adapter.PicViewPagerAdapter;
import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.MessageFormat;
import java.util.List;

public class PicSearchDialog implements ViewPager.OnPageChangeListener {
    private final Context context;
    private AlertDialog dialog;
    private PicViewPagerAdapter adapter;
    private ViewPager viewPager;
    private TextView indexView;
    /**
     * Size of the list from the latest show call, used by onPageSelected for the counter's second
     * number.
     */
    private int total;

    public PicSearchDialog(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.lc_pic_big_layout, null);
        viewPager = view.findViewById(R.id.picViewPager);

        adapter = new PicViewPagerAdapter(context);
        viewPager.setAdapter(adapter);

        dialog = builder.setView(view).create();
        viewPager.addOnPageChangeListener(this);

        view.findViewById(R.id.back_pic).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        indexView = view.findViewById(R.id.index_pic);
    }

    public void show(List<PicUpBean> picList, int position) {
        total = picList.size();
        // The counter is set directly because setCurrentItem does not report onPageSelected when
        // the requested page is already current. Example: show with a list of 5 and position 2
        // sets "3/5".
        indexView.setText(MessageFormat.format("{0}/{1}", position + 1, total));
        adapter.setData(picList);
        viewPager.setCurrentItem(position);
        dialog.show();

        // The background and full-screen size are applied after dialog.show(). If there is no
        // window, the dialog keeps its default look.
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawableResource(R.color.color_tr_40_black);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        indexView.setText(MessageFormat.format("{0}/{1}", position + 1, total));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
