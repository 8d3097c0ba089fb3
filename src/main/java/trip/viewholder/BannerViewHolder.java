/*
 * A RecyclerView row holding an image carousel; the bannerData list owned by this holder is the
 * one given to BannerImageAdapter, so setBannerData refills it in place and hands it to the Banner
 * again.
 */
package trip.viewholder;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BannerImageAdapter;

import com.jalbevia.trip.R;
import com.evtevia.trip.impl.BannerItemClickListener2;
import com.daltaza.fkb.saas.android.bean.BannerDataBean;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class BannerViewHolder extends RecyclerView.ViewHolder {
    private final Banner<BannerDataBean.DataBean.ListByCityCodeBean, BannerImageAdapter> banner;
    /**
     * The same list instance goes to the adapter in the constructor, so it is cleared and refilled
     * but never replaced.
     */
    private final List<BannerDataBean.DataBean.ListByCityCodeBean> bannerData = new ArrayList<>();

    public BannerViewHolder(View itemView) {
        super(itemView);
        final Context context = itemView.getContext();
        banner = itemView.findViewById(R.id.nhp_banner_view3);
        BannerImageAdapter bannerAdapter = new BannerImageAdapter(bannerData);
        bannerAdapter.setOnBannerListener(new BannerItemClickListener2(context));
        banner.setAdapter(bannerAdapter);
        // The lifecycle observer is added only when the row's context is an AppCompatActivity;
        // otherwise the carousel is not tied to any lifecycle.
        if (context instanceof AppCompatActivity) {
            banner.addBannerLifecycleObserver((AppCompatActivity) context);
        }
    }

    public void setBannerData(BannerDataBean bannerDataBean) {
        bannerData.clear();
        if (bannerDataBean == null) {
            // A null bean or null data yields one empty item, so the carousel shows a single blank
            // slide.
            bannerData.add(new BannerDataBean.DataBean.ListByCityCodeBean());
        } else {
            if (bannerDataBean.getData() == null) {
                bannerData.add(new BannerDataBean.DataBean.ListByCityCodeBean());
            } else {
                List<BannerDataBean.DataBean.ListByCityCodeBean> listByCityCode = bannerDataBean.getData().getListByCityCode();
                // A null or empty city list leaves bannerData empty, with no placeholder, unlike
                // the null-bean case above.
                if (listByCityCode != null && listByCityCode.size() > 0) {
                    bannerData.addAll(listByCityCode);
                }
            }

        }
        // A new indicator is created on every call.
        banner.setIndicator(new CircleIndicator(itemView.getContext()));
        banner.setDatas(bannerData);
    }
}
