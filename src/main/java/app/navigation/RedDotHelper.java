/*
 * Lays a red dot over a container's content: the existing children are moved into a new
 * FrameLayout, a hidden dot is added on top, and the frame becomes the container's only child. The
 * caller gets the dot view back and shows it by making it visible.
 */
package app.navigation;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalbevia.trip.R;

import java.util.ArrayList;
import java.util.List;

import touch.DensityUtil;

public class RedDotHelper {

    public static View createRedDot(ViewGroup container, Context context) {
        // The children are copied before removeAllViews because Android will not add a view that
        // still has a parent, and the index loop keeps their order.
        List<View> views = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            views.add(container.getChildAt(i));
        }
        container.removeAllViews();

        FrameLayout frameLayout = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < views.size(); i++) {
            frameLayout.addView(views.get(i));
        }

        ImageView dotView = new ImageView(context);
        dotView.setImageResource(R.drawable.shape_red_dot);
        dotView.setVisibility(View.GONE);
        // The dot is added last so it draws above the moved children, and it stays GONE until the
        // caller shows it.
        frameLayout.addView(dotView, createDotParams());

        container.addView(frameLayout, params);
        return dotView;
    }

    private static FrameLayout.LayoutParams createDotParams() {
        // The -2 values are WRAP_CONTENT but are replaced below by a 4dp size, and END gravity
        // with no vertical part places the dot in the top end corner.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        params.gravity = Gravity.END;
        params.height = DensityUtil.dp2px(4.0f);
        params.width = DensityUtil.dp2px(4.0f);
        return params;
    }
}
