/*
 * Shared int and string constants for the city picker. They cover title style codes, module codes
 * that name which city set is asked for, the cap on search results and the history size, location
 * slot codes for trips and family visits, and bracket characters in full-width and ASCII forms.
 */
package com.jalbevia.trip.common.bean.city;

/**
 * Values repeat across groups; for example, 1 is a style, a module and a location type. A bare int
 * therefore only has meaning together with the group it was taken from.
 */
public class CommonCityConstant {

    /**
     * 标题样式 城市选择
     */
    public static final int STYLE_SEARCH_ITEM_1 = 1;
    /**
     * 标题样式 派车城市
     */
    public static final int STYLE_SEARCH_ITEM_2 = 2;
    /**
     * 标题样式 自助城市
     */
    public static final int STYLE_SEARCH_ITEM_3 = 3;
    /**
     * 标题样式 接送机途径地
     */
    public static final int STYLE_SEARCH_ITEM_4 = 4;

    /**
     * 最大搜索结果个数
     */
    public static final int MAX_SEARCH_COUNT = 200;
    /**
     * 最大记录个数
     */
    public static final int HISTORY_COUNT = 8;

    /**
     * 业务城市
     */
    public static final int MODULE_BUSSINESS_CITY = 1;
    /**
     * 派车城市
     */
    public static final int MODULE_START_CITY = 2;
    /**
     * 自助城市
     */
    public static final int MODULE_SELF_ORDER_CITY = 3;
    /**
     * 国际机票业务城市
     */
    public static final int MODULE_BUSINESS_INTERNATIONAL_CITY = 5;
    /**
     * 归属地城市
     */
    public static final int MODULE_BELONGING_PLACE_CITY = 6;

    /**
     * 项目归属城市
     */
    public static final int PROJECT_LOCATION_CITY = 13;
    /**
     * 主客位置 主客起点
     */
    public static final int LOCATION_TYPE_1 = 1;
    /**
     * 主客位置 途经地
     */
    public static final int LOCATION_TYPE_2 = 2;
    /**
     * 主客位置 终点
     */
    public static final int LOCATION_TYPE_3 = 3;

    /**
     * 探亲位置 目的地
     */
    public static final int VISIT_FAMILY_DESTINATION = 10;
    /**
     * 探亲位置 中转地
     */
    public static final int VISIT_FAMILY_TRANSFER_LOCATION = 11;
    /**
     * 探亲位置 始发地
     */
    public static final int VISIT_FAMILY_START_CITY = 12;

    /**
     * Of the bracket constants that follow, the plain pair holds the same full-width characters as
     * the CN pair. Only the EN pair uses ASCII brackets.
     */
    public static final String NEW_KEY = "new";

    /**
     * 左括号
     */
    public static final String PARENTHHESES_LEFT = "（";

    /**
     * 右括号
     */
    public static final String PARENTHHESES_RIGHT = "）";

    /**
     * 左括号 cn
     */
    public static final String PARENTHHESES_LEFT_CN = "（";

    /**
     * 右括号 cn
     */
    public static final String PARENTHHESES_RIGHT_CN = "）";

    /**
     * 左括号 en
     */
    public static final String PARENTHHESES_LEFT_EN = "(";

    /**
     * 右括号 en
     */
    public static final String PARENTHHESES_RIGHT_EN = ")";
}
