/*
 * Part-shadow popup with a bold title and a vertical list of string pairs shown through
 * CarDetailAdapter.
 */
package com.daltaza.fkb.saas.android.window;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CarDetailAdapter;
import app.model2.Pair2;

import com.jalbevia.trip.R;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

public class CarDetailsWindow extends PartShadowPopupView {
    /**
     * Created in onCreate(), and every later setList call goes to this instance.
     */
    private CarDetailAdapter adapter;

    public CarDetailsWindow(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_car_details;
    }

    @Override
    protected void onCreate() {
        ((TextView) findViewById(R.id.lcd_title_view)).getPaint().setFakeBoldText(true);
        RecyclerView rv = findViewById(R.id.lcd_recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter exists only once onCreate() has run, so setList must come after that.
        rv.setAdapter((adapter = new CarDetailAdapter()));
    }
    public void setList(List<Pair2<String, String>> list) {
        adapter.setList(list);
    }
}
