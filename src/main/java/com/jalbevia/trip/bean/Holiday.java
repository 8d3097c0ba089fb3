/*
 * Plain data holder for one rest-day record: string id, restDateYear, restDateMoon, restDate and
 * createTime. Values are filled by the full constructor or by setters, with no checks or
 * conversion.
 */
package com.jalbevia.trip.bean;

public class Holiday {

    private String id;

    private String restDateYear;

    private String restDateMoon;

    private String restDate;

    private String createTime;

    public Holiday(String id, String restDateYear, String restDateMoon, String restDate, String createTime) {
        this.id = id;
        this.restDateYear = restDateYear;
        this.restDateMoon = restDateMoon;
        this.restDate = restDate;
        this.createTime = createTime;
    }

    /**
     * Leaves every field null until the setters are called.
     */
    public Holiday() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getRestDate() {
        return restDate;
    }

    public String getRestDateMoon() {
        return restDateMoon;
    }

    public String getRestDateYear() {
        return restDateYear;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRestDate(String restDate) {
        this.restDate = restDate;
    }

    public void setRestDateMoon(String restDateMoon) {
        this.restDateMoon = restDateMoon;
    }

    public void setRestDateYear(String restDateYear) {
        this.restDateYear = restDateYear;
    }
}
