/*
 * Reads the px-valued size, padding and margin attributes from a view's XML into an
 * AutoLayoutInfo. LayoutParams that implement AutoLayoutParamsProvider return that info, and
 * applyToChildren uses it to fill each child of the host. The shared AutoLayoutConfig is
 * initialized by the first helper built and reused by all later ones.
 */
package app.autolayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.autolayout.R;

import com.zhy.autolayout.attr.HeightAttr;
import com.zhy.autolayout.attr.MarginAttr;
import com.zhy.autolayout.attr.MarginBottomAttr;
import com.zhy.autolayout.attr.MarginLeftAttr;
import com.zhy.autolayout.attr.MarginRightAttr;
import com.zhy.autolayout.attr.MarginTopAttr;
import com.zhy.autolayout.attr.MaxHeightAttr;
import com.zhy.autolayout.attr.MaxWidthAttr;
import com.zhy.autolayout.attr.MinHeightAttr;
import com.zhy.autolayout.attr.MinWidthAttr;
import com.zhy.autolayout.attr.PaddingAttr;
import com.zhy.autolayout.attr.PaddingBottomAttr;
import com.zhy.autolayout.attr.PaddingLeftAttr;
import com.zhy.autolayout.attr.PaddingRightAttr;
import com.zhy.autolayout.attr.PaddingTopAttr;
import com.zhy.autolayout.attr.TextSizeAttr;
import com.zhy.autolayout.attr.WidthAttr;

import com.zhy.autolayout.config.AutoLayoutConfig;

import com.zhy.autolayout.AutoLayoutInfo;

public class AutoLayoutHelper {

    /**
     * Each array position is also the case label in getAutoLayoutInfo, so reordering or inserting
     * entries must be mirrored in the switch.
     */
    private final static int[] attrs = {android.R.attr.textSize, android.R.attr.padding,
            android.R.attr.paddingLeft, android.R.attr.paddingTop, android.R.attr.paddingRight,
            android.R.attr.paddingBottom, android.R.attr.layout_width, android.R.attr.layout_height,
            android.R.attr.layout_margin, android.R.attr.layout_marginLeft,
            android.R.attr.layout_marginTop, android.R.attr.layout_marginRight,
            android.R.attr.layout_marginBottom, android.R.attr.maxWidth, android.R.attr.maxHeight,
            android.R.attr.minWidth, android.R.attr.minHeight};

    private final ViewGroup host;

    /**
     * Static, so only the first helper built initializes it with its container's context; later
     * helpers reuse it.
     */
    private static AutoLayoutConfig config;

    public AutoLayoutHelper(ViewGroup container) {
        host = container;
        if (config == null) {
            initConfig(container);
        }
    }

    /**
     * Base width and height default to 0 when the layout_auto attributes are absent, and both are
     * passed to every attr object. Only values written in px are kept; dp, sp and non-dimension
     * values such as match_parent are skipped. For example, layout_width="100px" yields a
     * WidthAttr with val 100, while "100dp" adds nothing.
     */
    public static AutoLayoutInfo getAutoLayoutInfo(Context context, AttributeSet attributs) {
        int array_i, attr, val;
        AutoLayoutInfo info = new AutoLayoutInfo();
        TypedArray array = context.obtainStyledAttributes(attributs, R.styleable.AutoLayout_Layout);
        int baseW = array.getInt(R.styleable.AutoLayout_Layout_layout_auto_basewidth, 0);
        int baseH =
                array.getInt(R.styleable.AutoLayout_Layout_layout_auto_baseheight, 0);
        // The first TypedArray is released before the second is obtained, since each must be
        // recycled exactly once.
        array.recycle();

        array = context.obtainStyledAttributes(attributs, attrs);
        for (array_i = 0, attr = array.getIndexCount(); array_i < attr; array_i++) {
            int index = array.getIndex(array_i);
            if (!DimensionUtils.isPixelDimension(array.peekValue(index))) {
                continue;
            }
            // A value that getDimensionPixelOffset cannot read is skipped instead of aborting the
            // rest of the attributes.
            try {
                val = array.getDimensionPixelOffset(index, 0);
            } catch (Exception e) {
                continue;
            }
            // index is the position within attrs
            switch (index) {
                case 0:
                    info.addAttr(new TextSizeAttr(val, baseW, baseH));
                    break;
                case 1:
                    info.addAttr(new PaddingAttr(val, baseW, baseH));
                    break;
                case 2:
                    info.addAttr(new PaddingLeftAttr(val, baseW, baseH));
                    break;
                case 3:
                    info.addAttr(new PaddingTopAttr(val, baseW, baseH));
                    break;
                case 4:
                    info.addAttr(new PaddingRightAttr(val, baseW, baseH));
                    break;
                case 5:
                    info.addAttr(new PaddingBottomAttr(val, baseW, baseH));
                    break;
                case 6:
                    info.addAttr(new WidthAttr(val, baseW, baseH));
                    break;
                case 7:
                    info.addAttr(new HeightAttr(val, baseW, baseH));
                    break;
                case 8:
                    info.addAttr(new MarginAttr(val, baseW, baseH));
                    break;
                case 9:
                    info.addAttr(new MarginLeftAttr(val, baseW, baseH));
                    break;
                case 10:
                    info.addAttr(new MarginTopAttr(val, baseW, baseH));
                    break;
                case 11:
                    info.addAttr(new MarginRightAttr(val, baseW, baseH));
                    break;
                case 12:
                    info.addAttr(new MarginBottomAttr(val, baseW, baseH));
                    break;
                case 13:
                    info.addAttr(new MaxWidthAttr(val, baseW, baseH));
                    break;
                case 14:
                    info.addAttr(new MaxHeightAttr(val, baseW, baseH));
                    break;
                case 15:
                    info.addAttr(new MinWidthAttr(val, baseW, baseH));
                    break;
                case 16:
                    info.addAttr(new MinHeightAttr(val, baseW, baseH));
                    break;
            }

        }
        array.recycle();
        // Logged only while LogUtils.debug is true.
        LogUtils.logDebug(" getAutoLayoutInfo " + info.toString());
        return info;
    }

    private void initConfig(ViewGroup container) {
        config = AutoLayoutConfig.getInstance();
        config.init(container.getContext());
    }

    /**
     * Checks the configuration first, then fills only the children whose LayoutParams implement
     * AutoLayoutParamsProvider and return non-null info; other children and the host itself are
     * left as they are.
     */
    public void applyToChildren() {
        AutoLayoutConfig.getInstance().checkParams();
        View child;
        ViewGroup.LayoutParams params;
        for (int array_i = 0, attr = host.getChildCount(); array_i < attr; array_i++) {
            child = host.getChildAt(array_i);
            params = child.getLayoutParams();
            if (params instanceof AutoLayoutParamsProvider) {
                AutoLayoutInfo info = ((AutoLayoutParamsProvider) params).getAutoLayoutInfo();
                if (info != null) {
                    info.fillAttrs(child);
                }
            }
        }
    }

    /**
     * Implemented by LayoutParams that carry the info built by getAutoLayoutInfo, which
     * applyToChildren reads back.
     */
    public interface AutoLayoutParamsProvider {
        AutoLayoutInfo getAutoLayoutInfo();
    }


}
