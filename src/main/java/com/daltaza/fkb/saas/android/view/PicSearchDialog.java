/*
 * Shows a list of pictures, given either as PicBean items or as URL strings, in a full-window
 * AlertDialog whose ViewPager pages through them under an "n/total" counter. The constructor
 * inflates the layout, attaches a PicViewPagerAdapter to the pager and creates the dialog once, so
 * each show call only refills the adapter, sets the page and shows that same dialog. totalCount is
 * the state shared between calls: each show method writes it, and onPageSelected reads it to keep
 * the counter's total matched to the current list.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.PicViewPagerAdapter;
import com.daltaza.fkb.saas.android.bean.PicBean;

import java.text.MessageFormat;
import java.util.List;

public class PicSearchDialog implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ViewPager viewPager;
    private TextView indexText;
    private int totalCount;

    private final Context context;
    private PicViewPagerAdapter picAdapter;
    private AlertDialog dialog;

    public PicSearchDialog(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.pic_big_layout, null);
        viewPager = layout.findViewById(R.id.picViewPager);
        picAdapter = new PicViewPagerAdapter(context);
        viewPager.setAdapter(picAdapter);
        dialog = dialogBuilder.setView(layout).create();
        viewPager.addOnPageChangeListener(this);
        layout.findViewById(R.id.back_pic)
                .setOnClickListener(view -> PicSearchDialog.this.onBackClick(view));

        indexText = layout.findViewById(R.id.index_pic);
    }


    public void showPics(List<PicBean> picFileList, int position) {
        // The adapter returns the page to open, and that returned index, not position, drives both
        // the counter and setCurrentItem; for example, i = 0 with 4 pictures shows "1/4".
        int i = picAdapter.setPicsFiltered(picFileList, position);
        totalCount = picAdapter.getCount();
        indexText.setText(MessageFormat.format("{0}/{1}", i + 1, picAdapter.getCount()));
        viewPager.setCurrentItem(i);
        dialog.show();
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawableResource(R.color.color_tr_40_black);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the window fills the screen in both
        // directions; these window settings are applied only after show(), and they are skipped
        // when getWindow() returns null.
        window.setLayout(-1, -1);
    }

    public void showUrls(List<String> clickPhotoListStr, int index) {
        // The index is not clamped to the list: index 2 with 5 URLs shows "3/5" and opens the
        // third page.
        totalCount = clickPhotoListStr.size();
        indexText.setText(MessageFormat.format("{0}/{1}", index + 1, totalCount));
        picAdapter.setUrls(clickPhotoListStr);
        viewPager.setCurrentItem(index);
        dialog.show();
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawableResource(R.color.color_tr_40_black);
        window.setLayout(-1, -1);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /** Whether the back key closes the viewer. */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    /**
     * The flag goes straight to the adapter's setShowBottomBar; nothing in this class reads it
     * afterwards.
     */
    public void setLooping(boolean looping){
        picAdapter.setShowBottomBar(looping);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Pages are zero-based, so page i shows as i + 1 over the total stored by the last show
        // call.
        indexText.setText(MessageFormat.format("{0}/{1}", i + 1, totalCount));
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only forwards the view to the analytics click tracker and changes no dialog state.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
