/*
 * Feeds banner pictures to a banner carousel, where each page is a bare full-size ImageView, and
 * binding loads the item's picture address through the app's image loader with a default banner
 * drawable.
 */
package app.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.BannerDataBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<BannerDataBean.DataBean.ListByCityCodeBean, BannerImageAdapter.BannerViewHolder> {
    public BannerImageAdapter(List<BannerDataBean.DataBean.ListByCityCodeBean> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerDataBean.DataBean.ListByCityCodeBean data, int position, int size) {
        // The holder's ImageView is the page view itself, so the picture fills the whole page.
        image.ImageLoader.INSTANCE.load(holder.itemView.getContext(), data.getPicture(), R.drawable.sgcc_icon_item_banner_def_new, holder.image);

    }

    /**
     * Keeps the page view typed as ImageView so binding needs no view lookup.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.image = view;
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // FIT_XY stretches the picture to the page size without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(imageView);
    }

}
