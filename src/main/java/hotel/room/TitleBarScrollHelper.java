/*
 * Scroll listener that fades a title bar from transparent to opaque white over a distance equal to
 * the bar's layout height. As the bar fades in, it fades out a back icon and switches the back
 * arrow and title to dark colors as soon as any tint appears. bindViews must run before the first
 * scroll callback, because onScrollChange uses the bound views and context without checks.
 */
package hotel.room;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.evtevia.tmc.hotel.R;

/**
 * 滚动监听工具
 */
public class TitleBarScrollHelper implements NestedScrollView.OnScrollChangeListener {

    /**
     * Last applied background alpha, from 0 to 255. It also guards the past-range branch, so that
     * branch's work runs once per crossing.
     */
    int alphaValue = 0;//默认透明度

    /**
     * Counts how often the fully opaque branch ran; it is used only in the log line.
     */
    int scrollCount = 0;//执行次数

    private int scrollRange;//滚动范围是titlebar高度

    float scrollFraction = 0;//滚动比例

    LinearLayout titleBar;
    ImageView backIcon;
    TextView backView;
    TextView titleView;
    private Context context;

    public static TitleBarScrollHelper newInstance() {
        return new TitleBarScrollHelper();
    }

    /**
     * 根据纵向滚动距离与titlebar高度的比例调整标题栏透明度和颜色
     */
    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        //有一个范围，其实跟范围相关的只有高度和滚动的比例
        scrollRange = titleBar.getLayoutParams().height;

        //1. 滚动距离未超过titlebar高度时，按比例渐变

        if (scrollY <= scrollRange) {
            // For example, a 200 px bar scrolled 50 px gives a fraction of 0.25, alpha 63 and back
            // icon alpha 0.75. The layout height is read again on every call and must be a
            // positive pixel value.
            scrollFraction = ((float) scrollY) / scrollRange;
            alphaValue = (int) (255 * (scrollFraction));
            backIcon.setAlpha(1 - scrollFraction);
            titleBar.setBackgroundColor(Color.argb(alphaValue, 0xFF, 0xFF, 0xFF));
            //根据趋值来设置标题颜色是否为白色还是黑色
            if (alphaValue == 0) {
                backView.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.private_hotel_icon_btn_back_white), null, null, null);
                titleView.setTextColor(context.getResources().getColor(R.color.color_white));
            } else {
                backView.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.private_hotel_icon_back_black), null, null, null);
                titleView.setTextColor(context.getResources().getColor(R.color.color_313333));
            }
        } else {
            //2. 超过后不再渐变，背景完全不透明
            //3. 同时设置标题与箭头的颜色为黑色
            if (alphaValue < 255) {
                // Reached only while alphaValue is below 255, so further scrolling past the range
                // does nothing until scrolling back lowers it. Scrolling exactly to the height
                // already sets 255 in the branch above.
                ++scrollCount;
                Log.e("执行次数", "=" + scrollCount);
                alphaValue = 255;
                backIcon.setAlpha(0f);
                titleBar.setBackgroundColor(Color.argb(alphaValue, 0xFF, 0xFF, 0xFF));
                backView.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.private_hotel_icon_back_black), null, null, null);
                titleView.setTextColor(context.getResources().getColor(R.color.color_313333));
            }
        }

    }

    /**
     * Also resets the bar background to fully transparent, matching the starting alpha of 0.
     */
    public void bindViews(Context context, LinearLayout titleBar, ImageView backIcon, TextView backView,
            TextView titleView) {
        this.titleBar = titleBar;
        this.backIcon = backIcon;
        this.backView = backView;
        titleBar.setBackgroundColor(Color.argb(0, 0xFF, 0xFF, 0xFF));
        this.titleView = titleView;
        this.context = context;
    }
}
