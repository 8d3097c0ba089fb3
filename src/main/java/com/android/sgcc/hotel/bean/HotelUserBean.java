/*
 * Holds one hotel guest: user code, name, a credentials list, and the chosen credential's type,
 * type name and number. It also holds an exceed amount and sex. The two int fields read 0 when not
 * set.
 */
package com.android.sgcc.hotel.bean;

import java.io.Serializable;
import java.util.List;

public class HotelUserBean implements Serializable {

    public String userCode;
    public String name;
    //证件list
    public List<HotelCheckInUserBean.DataBean.ListBean.Credentials> credentialsList;
    //证件类型
    public int credentialsType;
    //证件类型名称
    public String credentialsTypeName;
    //证件号
    public String credentialsCode;
    //超差额
    public String exceedMoney;
    //性别
    public int sex;


}
