package app.approval;

import android.content.Context;
import android.text.TextUtils;

import com.daltaza.fkb.saas.android.bean.PositionLevel;
import com.daltaza.fkb.saas.android.bean.UserSettingBean;

import java.util.ArrayList;
import java.util.List;

import app.user.UserManager;
import app.util2.JsonUtils;

/**
 * Reads the position levels the signed-in user may look up travel standards for. They come with
 * the user's settings as a JSON array in positionLevels; each level keeps its index in the list.
 */
public class PositionLevelHelper {

    public static PositionLevelHelper create() {
        return new PositionLevelHelper();
    }

    /**
     * An empty list when the user has no levels or they are not a JSON array.
     */
    public List<PositionLevel> loadPositionLevels(Context context) {
        List<PositionLevel> levels = new ArrayList<>();
        UserSettingBean.DataBean.UserBean user = UserManager.getInstance(context).getUser2();
        String json = user == null ? null : user.getPositionLevels();
        if (TextUtils.isEmpty(json) || !json.trim().startsWith("[")) {
            return levels;
        }
        List<PositionLevel> parsed = JsonUtils.fromJsonList(json, PositionLevel.class);
        if (parsed != null) {
            levels.addAll(parsed);
        }
        for (int i = 0; i < levels.size(); i++) {
            levels.get(i).setPosition(i);
        }
        return levels;
    }

    /**
     * The level flagged as the default selection, or null when none is.
     */
    public PositionLevel getDefaultLevel(Context context) {
        for (PositionLevel level : loadPositionLevels(context)) {
            if (level.isDefaultSelectLevel()) {
                return level;
            }
        }
        return null;
    }
}
