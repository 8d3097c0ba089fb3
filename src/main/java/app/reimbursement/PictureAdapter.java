/*
 * Shows picture upload items whose view type comes from each item's getItemType; type 2 has its
 * own layout and all other types use the picture layout. Type 1 rows show a thumbnail, and the
 * item's status decides the mask, the progress or retry text, the delete mark and which views take
 * clicks. Rows of any other type only get a whole-row click. Every click passes the holder's
 * current adapter position and the clicked view to one OnItemClickListener.
 */
package app.reimbursement;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.squareup.picasso.Picasso;

import java.io.File;

import listener.OnItemClickListener;

public class PictureAdapter extends BaseListAdapter<PicUpBean> {
    public PictureAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    /**
     * Every click handler calls this without a null check, so setActionListener has to run before
     * rows can be clicked.
     */
    private OnItemClickListener actionListener;

    @Override
    public int getLayoutId(int viewType) {
        // Any view type other than 2 inflates the picture layout.
        if (viewType == 2) {
            return R.layout.rts_pic_trail_layout;
        }
        return R.layout.rts_picture_layout;
    }

    @Override
    public void bindItem(ItemViewHolder holder, final PicUpBean bean, int position) {
        // Asks getItemViewType again instead of the holder; both come from the item at position.
        if (getItemViewType(position) == 1) {
            ImageView img = holder.getView(R.id.pic);
            // Image and text clicks are cleared first because holders are recycled and the status
            // checks below set them only for some states; a status 0 row therefore ends with
            // neither.
            img.setOnClickListener(null);
            TextView textView = holder.getView(R.id.tv_progress);
            View maskBg = holder.getView(R.id.mask_bg);
            View deleteTag = holder.getView(R.id.pic_delete);
            deleteTag.setOnClickListener(view -> onDeleteClick(holder, view));
            textView.setOnClickListener(null);
            String path = bean.getPath();
            // Status 0 shows the progress text over a translucent dark mask; every other status
            // clears the mask. The status checks are separate ifs, but each compares against a
            // different value, so at most one applies.
            if (bean.getStatus() == 0) {
                textView.setText(bean.getProgress());
                textView.setVisibility(View.VISIBLE);
                maskBg.setAlpha(0.8f);
                textView.setTextColor(Color.WHITE);
                maskBg.setBackgroundResource(R.color.color_tr_40_black);
            } else {
                maskBg.setBackgroundResource(R.color.color_transparent);
            }
            // A failed upload turns the text into a red retry control and shows the delete mark.
            if (bean.getStatus() == 2) { // 失败
                textView.setEnabled(true);
                textView.setText("重试");
                textView.setOnClickListener(view -> onRetryClick(holder, view));
                textView.setVisibility(View.VISIBLE);
                deleteTag.setVisibility(View.VISIBLE);
                textView.setTextColor(Color.RED);
            }
            if (bean.getStatus() == 1) { // 成功
                textView.setText("");
                textView.setVisibility(View.GONE);
                textView.setTextColor(Color.RED);
                // Only here does the delete mark follow isCanDelete; a tap on the image goes to
                // the listener through onPreviewClick.
                if (bean.isCanDelete()) {
                    deleteTag.setVisibility(View.VISIBLE);
                } else {
                    deleteTag.setVisibility(View.GONE);
                }
                img.setOnClickListener(view -> onPreviewClick(holder, view));
            }
            // Hides the text and the delete mark and sends image taps to onRemoveClick.
            if (bean.getStatus() == 4) {
                textView.setVisibility(View.GONE);
                textView.setTextColor(Color.RED);
                deleteTag.setVisibility(View.GONE);
                img.setOnClickListener(view -> onRemoveClick(holder, view));
            }

            // A local compressed file takes priority over the remote URL and is loaded without
            // disk caching. Both loaders crop the image to 110 by 110 pixels.
            if (bean.getCompressPath() != null) {
                Glide.with(inflater.getContext())
                        .load("file://" + new File(bean.getCompressPath()).getPath())
                        .diskCacheStrategy(DiskCacheStrategy.NONE).override(110, 110).centerCrop().into(img);
            } else {
                // Requests a 120*120 size through the query string and decodes as RGB_565, which
                // uses two bytes per pixel instead of four.
                Picasso.get()
                        .load(String.format("%s?size=120*120", bean.getUrl()))
                        .config(Bitmap.Config.RGB_565).centerCrop().resize(110, 110)
                        .into(img);
            }

        } else {
            // Rows of any type other than 1 get only this whole-row click.
            holder.getConvertView().setOnClickListener(view -> onAddClick(holder, view));
        }
    }

    @SensorsDataInstrumented
    private void onDeleteClick(ItemViewHolder holder, View view) {
        // getAdapterPosition is read at click time, so it reflects removals made after the bind;
        // it is NO_POSITION (-1) while a pending change has not yet been laid out.
        actionListener.onItemClick(holder.getAdapterPosition(), view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRetryClick(ItemViewHolder holder, View view) {
        actionListener.onItemClick(holder.getAdapterPosition(), view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPreviewClick(ItemViewHolder holder, View view) {
        actionListener.onItemClick(holder.getAdapterPosition(), view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRemoveClick(ItemViewHolder holder, View view) {
        actionListener.onItemClick(holder.getAdapterPosition(), view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAddClick(ItemViewHolder holder, View view) {
        actionListener.onItemClick(holder.getAdapterPosition(), view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * view click listener
     *
     * @param actionListener the action listener
     */
    public void setActionListener(OnItemClickListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Same as getItemBean.
     */
    public PicUpBean getItem(int position) {
        return items.get(position);
    }


    @Override
    public int getItemViewType(int position) {
        // The item's own type drives both the layout choice and the branch taken in bindItem.
        return items.get(position).getItemType();
    }
}
