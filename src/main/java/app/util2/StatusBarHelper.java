/*
 * Controls the window's status bar through window flags and system UI visibility flags. Most
 * public methods only forward: the setup and transparency names go to setTransparent, the
 * light-mode and dark-font names go to setDarkText, and release goes to reset. setTransparent
 * replaces the decor's whole flag set, while setDarkText flips only the light-status-bar bit. So
 * setDarkText can follow setTransparent without undoing the layout, but calling setTransparent
 * afterwards replaces the icon choice.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * The screens' status bar: see-through, drawn over by the page, with dark or light icons.
 */
public class StatusBarHelper {

    /** Transparent status bar with dark icons: the style every page starts with. */
    public static void apply(Activity activity) {
        setTransparent(activity, true);
    }

    public static void setup(Activity activity) {
        apply(activity);
    }

    public static void setStatusBar(Activity activity) {
        apply(activity);
    }

    public static void applyStatusBar(Activity activity) {
        apply(activity);
    }

    public static void applyStatusBar(Activity activity, boolean darkText) {
        setTransparent(activity, darkText);
    }

    public static void applyTo(Activity activity) {
        apply(activity);
    }

    public static void setStatusBarStyle(Activity activity) {
        apply(activity);
    }

    public static void init(Activity activity) {
        apply(activity);
    }

    public static void initStatusBar(Activity activity) {
        apply(activity);
    }

    public static void setupStatusBar(Activity activity) {
        apply(activity);
    }

    public static void setDefaultStyle(Activity activity) {
        apply(activity);
    }

    public static void register(Activity activity) {
        apply(activity);
    }

    /**
     * Unlike apply and the setImmersive group, which pass true, this overload passes false, so the
     * icons come out light.
     */
    public static void setTransparent(Activity activity) {
        setTransparent(activity, false);
    }

    /** Lets the page draw under a transparent status bar; darkText turns the icons dark. */
    public static void setTransparent(Activity activity, boolean darkText) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // While FLAG_TRANSLUCENT_STATUS is set, the system draws its own tint and
        // setStatusBarColor has no effect. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets the
        // window paint the bar color at all.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets the content extend under the status bar, and LAYOUT_STABLE keeps
        // the insets steady. The value is set whole, so any flag set earlier on the decor is
        // dropped.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkText) {
            // LIGHT_STATUS_BAR asks for dark icons. Android honors it from API 23.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static void setImmersive(Activity activity) {
        setTransparent(activity, true);
    }

    public static void setupImmersive(Activity activity) {
        setTransparent(activity, true);
    }

    public static void setTranslucentStatus(Activity activity) {
        setTransparent(activity, true);
    }

    public static void setTranslucent(Activity activity) {
        setTransparent(activity, true);
    }

    public static void setStatusBarTranslucent(Activity activity) {
        setTransparent(activity, true);
    }

    public static void setStatusBarTransparent(Activity activity) {
        setTransparent(activity, true);
    }

    public static void setTransparentStatusBar(Activity activity) {
        setTransparent(activity, true);
    }

    public static void setupTransparentStatusBar(Activity activity) {
        setTransparent(activity, true);
    }

    public static void setLightMode(Activity activity) {
        setDarkText(activity, true);
    }

    public static void setLightMode(Activity activity, boolean dark) {
        setDarkText(activity, dark);
    }

    public static void setLightStatusBar(Activity activity) {
        setDarkText(activity, true);
    }

    public static void setLightStatusBar(Activity activity, boolean dark) {
        setDarkText(activity, dark);
    }

    public static void setStatusBarLightMode(Activity activity, boolean dark) {
        setDarkText(activity, dark);
    }

    public static void setStatusBarDarkFont(Activity activity, boolean dark) {
        setDarkText(activity, dark);
    }

    public static void setDarkFont(Activity activity, boolean dark) {
        setDarkText(activity, dark);
    }

    public static void setDarkMode(Activity activity, boolean dark) {
        setDarkText(activity, dark);
    }

    /** Dark status bar icons (for light pages) when dark is true, light icons otherwise. */
    public static void setDarkText(Activity activity, boolean dark) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Starts from the current flags and changes only the light-status-bar bit, so the layout
        // flags survive. For example, setTransparent(a, false) followed by setDarkText(a, true)
        // still draws under the bar, now with dark icons.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // Uses the same flag pair as setTransparent. colorRes must be a color resource id, because
        // ContextCompat.getColor resolves it. The system UI flags are left unchanged.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /** Back to the theme's status bar: page laid out below it, light icons. */
    public static void reset(Activity activity) {
        if (activity == null) {
            return;
        }
        // SYSTEM_UI_FLAG_VISIBLE is 0, so the layout flags and the light-icon bit are all cleared.
        // The window flags and status bar color set earlier stay as they are.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public static void release(Activity activity) {
        reset(activity);
    }

    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        // Looks up the framework dimen by name at runtime. getIdentifier returns 0 when it is
        // absent, and then the height is 0; otherwise the result is in pixels.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
