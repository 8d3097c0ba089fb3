package app.viewholder2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

import app.callback3.MediaListCallback;

/**
 * The trailing "add picture" cell of a picture grid. A tap opens the image gallery; the picked
 * images go to the trail listener.
 */
public class TrailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private MediaListCallback trailListener;

    public TrailViewHolder(@NonNull View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void setTrailListener(MediaListCallback trailListener) {
        this.trailListener = trailListener;
    }

    @Override
    public void onClick(View view) {
        Activity activity = findActivity(view.getContext());
        if (activity == null) {
            return;
        }
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (trailListener != null) {
                            trailListener.onMediaListResult(result);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
