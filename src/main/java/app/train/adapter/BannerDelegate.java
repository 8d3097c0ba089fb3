/*
 * Supplies the banner library with a page layout and a holder that loads each page's image path
 * into an ImageView with rounded corners, using one default drawable for the placeholder, error
 * and fallback states.
 */
package app.train.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jalbevia.trip.train.R;

import image.AdOptions;
import image.ImageLoader;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

public class BannerDelegate implements CBViewHolderCreator {
    @Override
    public int getLayoutId() {
        return R.layout.train_item_banner;
    }

    @Override
    public Holder createHolder(View itemView) {
        return new BannerHolder(itemView);
    }

    static class BannerHolder extends Holder<String> {
        Context context;
        private ImageView imageView;

        public BannerHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
        }

        @Override
        public void updateUI(String path) {
            // A null path returns before loading, so the view keeps whatever image it last showed.
            if (path == null) {
                return;
            }
            AdOptions options = new AdOptions();
            options.setPlaceholder(R.drawable.train_def_head_image);
            options.setError(R.drawable.train_def_head_image);
            options.setFallback(R.drawable.train_def_head_image);

            // getDimensionPixelOffset converts the dimen to whole pixels by truncating the
            // fraction.
            options.setCornerRadius(context.getResources().getDimensionPixelOffset(R.dimen.distance_12));
            ImageLoader.INSTANCE.loadImage(context, path, imageView, options);
        }

        @Override
        protected void initView(View itemView) {
            // updateUI relies on imageView, so this lookup must run before any page is bound.
            imageView = itemView.findViewById(R.id.index_head_image_view);
        }
    }
}
