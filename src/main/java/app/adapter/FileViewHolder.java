/*
 * Shows one attachment. Document types (ofd, pdf, Word, Excel) get a fixed icon plus the file
 * name, and any other URL is loaded as an image thumbnail with the name hidden. A tap goes to the
 * ItemBinder set by setListener, together with the holder's current adapter position, and then to
 * the click tracking helper. setListener must be called before the first tap.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.imageview.ShapeableImageView;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.PicBean;

import app.invoice.ItemBinder;

public class FileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final ShapeableImageView image;
    private final TextView nameView;
    private ItemBinder listener;

    public FileViewHolder(@NonNull View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.pic);
        itemView.setOnClickListener(this);

        nameView = itemView.findViewById(R.id.pnl_file_name_view);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // getBindingAdapterPosition returns NO_POSITION (-1) while the holder is detached from its
        // adapter, and the binder receives that value as is.
        listener.bindView(v, getBindingAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void bind(PicBean bean){
        // A null bean returns at once, before any view is changed.
        if(bean == null)
            return;

        String url = bean.getUrl();
        // Visible by default; only the image branch hides it. With a null or empty URL nothing
        // else on the row changes.
        nameView.setVisibility(View.VISIBLE);
        if(url != null && url.length() > 0){
            // Cancels any thumbnail load still pending for this recycled view, so it cannot
            // overwrite the icon set below.
            Glide.with(itemView.getContext()).clear(image);
            // Matching is on the URL's ending and is case-sensitive, so "a.PDF" falls through to
            // the image branch.
            if(url.endsWith(".ofd")){
                nameView.setText(bean.getFileName());
                image.setImageResource(R.drawable.rts_icon_ofd_bg);
            } else if(url.endsWith(".pdf")) {
                nameView.setText(bean.getFileName());
                image.setImageResource(R.drawable.rts_icon_pdf_bg);
            } else if(url.endsWith(".docx") || url.endsWith(".doc")){
                image.setImageResource(R.drawable.rts_icon_word_bg);
                nameView.setText(bean.getFileName());
            }else if(url.endsWith(".xls") || url.endsWith(".xlsx")){
                nameView.setText(bean.getFileName());
                image.setImageResource(R.drawable.rts_icon_xsl_bg);
            } else {
                nameView.setVisibility(View.GONE);
                // The URL gets "?size=120*120" appended, and both disk and memory caches are
                // skipped, so every bind fetches the image again.
                Glide.with(itemView.getContext())
                        .load(String.format("%s?size=120*120",url))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(image);
            }
        }
    }

    public void setListener(ItemBinder listener){
        this.listener = listener;
    }
}
