package holder;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Fee type icons come as image addresses; an empty address leaves the view empty.
 */
final class FeeTypeIcons {
    private FeeTypeIcons() {
    }

    static void load(ImageView view, String icon) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(icon)) {
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view.getContext()).load(icon).into(view);
    }
}
