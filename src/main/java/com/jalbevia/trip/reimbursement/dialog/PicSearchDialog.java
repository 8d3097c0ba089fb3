/*
 * Full-screen picture viewer. The constructor builds an AlertDialog around a ViewPager and a
 * "current/total" counter. showPhotos loads a list and opens it at a position. Each page selection
 * rewrites the counter using the total from the last showPhotos call.
 */
package com.jalbevia.trip.reimbursement.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.PicViewPagerAdapter;
import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;

import java.text.MessageFormat;
import java.util.List;

public class PicSearchDialog implements ViewPager.OnPageChangeListener {
    
    private final Context context;

    AlertDialog dialog;
    private ViewPager pager;
    private TextView counterView;

    /**
     * Picture count from the last showPhotos call, read by onPageSelected.
     */
    private int total;
    private PicViewPagerAdapter adapter;

    public PicSearchDialog(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.lc_pic_big_layout, null);
        pager = view.findViewById(R.id.picViewPager);
        adapter = new PicViewPagerAdapter(context);
        pager.setAdapter(adapter);
        dialog = builder.setView(view).create();
        pager.addOnPageChangeListener(this);
        view.findViewById(R.id.back_pic).setOnClickListener(new DismissClickListener(this));
        counterView = view.findViewById(R.id.index_pic);
    }

    public void showPhotos(List<PicUpBean> pics, int position) {
        total = pics.size();
        // Set here as well because ViewPager reports onPageSelected only when the item changes;
        // e.g. position 2 of 5 pictures shows "3/5".
        counterView.setText(MessageFormat.format("{0}/{1}", position + 1, total));
        adapter.setPics(pics);
        pager.setCurrentItem(position);
        dialog.show();
        // The window is styled after show(); without a window the dialog stays shown with default
        // styling. -1 is MATCH_PARENT for both width and height.
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawableResource(R.color.color_tr_40_black);
        window.setLayout(-1, -1);
    }

    @Override
    public void onPageSelected(int position) {
        counterView.setText(MessageFormat.format("{0}/{1}", position + 1, total));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
