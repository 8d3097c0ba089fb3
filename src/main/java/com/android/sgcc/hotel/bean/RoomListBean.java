/*
 * An over-standard amount kept as a string, plus the people in a room, each with a name and a
 * personnel number.
 */
package com.android.sgcc.hotel.bean;

import java.util.List;

public class RoomListBean {

    public String exceedMoney;
    public List<PersonListBean> personList;

    public static class PersonListBean{
        public String name;
        public String personnelNum;
        
        }

        }
