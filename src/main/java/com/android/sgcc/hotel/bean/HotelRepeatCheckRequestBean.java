/*
 * Builds the repeat check request: the guests' user ids, the stay dates as yyyy-MM-dd text and the
 * application code.
 */
package com.android.sgcc.hotel.bean;

import java.util.ArrayList;
import java.util.List;

public class HotelRepeatCheckRequestBean {
    /**
     * Public as well as behind the accessors.
     */
    public List<User> user;
    private String startTime;//入住时间，yyyy-MM-dd
    private String endTime;//离店时间，yyyy-MM-dd
    private String applicationCode;//申请单号

    public List<User> getUser() {
        // Returns a new empty list when user is null, so adding to that result stores nothing; use
        // setUser to store guests.
        return user == null ? new ArrayList<>() : user;
    }

    public void setUser(List<User> user) {
        this.user = user;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getApplicationCode() {
        return applicationCode;
    }

    public void setApplicationCode(String applicationCode) {
        this.applicationCode = applicationCode;
    }

    public static class User {
        private String userId;
        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

}
