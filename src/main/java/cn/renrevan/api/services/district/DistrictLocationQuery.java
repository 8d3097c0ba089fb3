package cn.renrevan.api.services.district;

import cn.renrevan.commons.geojson.Point;
import cn.renrevan.commons.utils.TextUtils;

import java.util.Locale;

/**
 * 行政区查询（经纬度）封装请求参数类
 */

public class DistrictLocationQuery {
    /**
     * Defaults are one level of subdistricts, no detailed boundaries and an empty level. Location
     * stays null until setLocation is called.
     */
    public int subdistrict = 1;
    public boolean extension = false;
    public String location;
    public String level = "";


    /**
     * Builds "longitude,latitude". Both the longitude and the latitude pass through
     * formatCoordinate. A null point throws.
     */
    public void setLocation(Point location) {
        this.location = String.format(Locale.US, "%s,%s",
                TextUtils.formatCoordinate(location.longitude()),
                TextUtils.formatCoordinate(location.latitude()));
    }

    /**
     * 获取搜索的层级
     *
     * @return level
     */
    public String getLevel() {
        return level;
    }

    /**
     * 获取coordinate 格式：经度,纬度
     *
     * @return coordinate
     */
    public String getLocation() {
        return location;
    }

    /**
     * 获取下级行政区参数
     *
     * @return subdistrict
     */
    public int getSubdistrict() {
        return subdistrict;
    }

    /**
     * 是否返回详细的边界
     *
     * @return isExtension
     */
    public boolean isExtension() {
        return extension;
    }

    /**
     * 是否返回详细的边界
     *
     * @param isExtension 是否返回详细的边界
     */
    public void setExtension(boolean isExtension) {
        this.extension = isExtension;
    }

    /**
     * 搜索的层级
     *
     * @param level 搜索的层级
     */
    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * 设置下级行政区参数
     *
     * @param subdistrict 下级行政区参数
     */
    public void setSubdistrict(int subdistrict) {
        this.subdistrict = subdistrict;
    }
}
