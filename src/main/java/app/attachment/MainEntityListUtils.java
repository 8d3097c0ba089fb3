/*
 * Static helpers for lists of MainEntity matched by code. They set or clear the flg mark on the
 * first entity with a given code, remove such an entity, and merge two lists so that entities of
 * the first are marked and retyped when the second has the same code. They can also select or
 * clear a whole list into another and reduce a list to an MD5 of its JSON.
 */
package app.attachment;

import com.jalbevia.trip.reimbursement.bean.MainEntity;

import java.util.List;

import app.util.Md5Utils;
import app.util2.JsonUtils;

public class MainEntityListUtils {


    public static void clearFlag(List<MainEntity> mainEntityList, MainEntity entity) {
        for (MainEntity mainEntity : mainEntityList) {
            // Only the first entity with an equal code is changed. getCode must not be null for
            // any entity checked before a match.
            if (mainEntity.getCode().equals(entity.getCode())) {
                mainEntity.setFlg(false);
                break;
            }
        }
    }

    public static void removeEntity(List<MainEntity> mainEntityList, MainEntity entity) {
        for (MainEntity mainEntity : mainEntityList) {
            if (mainEntity.getCode().equals(entity.getCode())) {
                mainEntityList.remove(mainEntity);
                // Breaking right after remove keeps the for-each iterator from advancing over the
                // changed list, which would throw ConcurrentModificationException.
                break;
            }
        }
    }


    /**
     * 将两个列表数据进行合并
     *
     * @param list1
     * @param list2
     */
    public static void mergeEntities(List<MainEntity> list1, List<MainEntity> list2, List<MainEntity> result) {
        MainEntity list2Entity;
        for (MainEntity list1Entity : list1) {
            list2Entity = findAndUpdateNature(list1Entity, list2);
            if (list2Entity != null) {
                list1Entity.setFlg(true);
                // Each list1 entity is added to result in order. One that matches a list2 code is
                // flagged, and its type becomes "2" unless the list2 match has type "1".
                if (!list2Entity.getType().equals("1")) {
                    list1Entity.setType("2");
                }
            }
            result.add(list1Entity);
        }
    }

    private static MainEntity findAndUpdateNature(MainEntity list1Entity, List<MainEntity> list2) {
        MainEntity list2Entity;
        for (int i = 0; i < list2.size(); i++) {
            list2Entity = list2.get(i);
            if (list1Entity.getCode().equals(list2Entity.getCode())) {
                // The match in list2 is changed here: it takes list1's nature as a string. Only
                // the first matching code is used.
                list2Entity.setNature(list1Entity.getNature() + "");
                return list2Entity;
            }
        }
        return null;
    }

    /**
     * A null or empty list counts as not all flagged.
     */
    public static boolean isAllFlagged(List<MainEntity> entities) {
        boolean isAllFlaged = false;
        if (entities != null && entities.size() != 0) {
            isAllFlaged = true;
            for (MainEntity e : entities) {
                if (!e.isFlg()) {
                    isAllFlaged = false;
                    break;
                }
            }
        }
        return isAllFlaged;
    }


    public static boolean hasAtLeast(List<MainEntity> list, int min) {
        boolean result = false;
        // Non-empty is required as well, so an empty list with min 0 still gives false.
        if (list != null && list.size() != 0 && list.size() >= min) {
            result = true;
        }

        return result;
    }

    public static String toJsonString(List<MainEntity> result) {
        if (result == null || result.size() == 0) {
            return "";
        }

        // The result is an MD5 digest of the JSON, not the JSON itself. It fits for comparing list
        // contents, and an empty list gives "".
        return Md5Utils.md5(JsonUtils.toJson3(result));
    }


    private static void setAll(List<MainEntity> a, List<MainEntity> b, boolean isSelectAll, boolean isCancelAll) {

        if (a == null || b == null || b.size() == 0) {
            return;
        }
        // Cancel empties a and unflags b. Select-all replaces a with every entry of b, all
        // flagged. When both are false nothing changes, so replaceList with false does nothing.
        if (isCancelAll) {
            a.clear();
            for (MainEntity e : b) {
                e.setFlg(false);
            }
        } else {
            if (isSelectAll) {
                a.clear();
                for (MainEntity e : b) {
                    e.setFlg(true);
                }
                a.addAll(b);
            }
        }
    }

    public static boolean isGreaterOrEqual(int count, int targetCount) {
        return count >= targetCount;
    }

    public static void replaceList(List<MainEntity> a, List<MainEntity> b, boolean isSelectAll) {
        setAll(a, b, isSelectAll, false);
    }

    public static void resetList(List<MainEntity> a, List<MainEntity> b) {
        setAll(a, b, false, true);
    }
}
