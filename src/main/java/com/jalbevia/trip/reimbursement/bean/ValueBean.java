/*
 * A type and value pair of Strings that Template holds as its value. Both fields are
 * package-private and start null. The class is Serializable, which Java serialization of a
 * Template needs.
 */
package com.jalbevia.trip.reimbursement.bean;

import java.io.Serializable;

/**
 * @name ValueBean
 * @description 创建报销单实体类 value值 原创参数只是序列化相同 请不要视作所有的详单内容 例如插件item页面的ButtonPlugBean 就没有此参数
 * 
 */
public class ValueBean implements Serializable {
	String type;
	String value;



    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
