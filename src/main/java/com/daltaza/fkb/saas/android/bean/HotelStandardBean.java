/*
 * Response bean that holds hotel price standards as a tree with three levels. data holds a list of
 * ListBeanXX province entries. Each province holds ListBeanX city entries, and each city holds
 * ListBean entries one level below. The city level and the lowest level each carry their own
 * standard and high-season price fields. Every accessor returns the stored value unchanged, with
 * no null guard, so a caller walking the tree must check each list and each object for null.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class HotelStandardBean extends BaseBean {

    /**
     * data : {"list":[{"list":[{"cityCode":"1","cityName":"北京","highSeaonMouth":"20","highSeaonPrice":"0","highSeaonTimeSpan":"2019-04-12至2019-01-13","list":[{"countyCode":"","countyName":"","highSeaonMouth":"6","highSeaonPrice":"120","highSeaonTimeSpan":"2019-03-13至2019-09-13","id":2,"standardPrice":"0","type":1}],"provinceType":2,"standardPrice":"220"}],"provinceCode":"110000","provinceName":"北京"}]}
     */
    /**
     * list : [{"list":[{"cityCode":"1","cityName":"北京","highSeaonMouth":"20","highSeaonPrice":"0","highSeaonTimeSpan":"2019-04-12至2019-01-13","list":[{"countyCode":"","countyName":"","highSeaonMouth":"6","highSeaonPrice":"120","highSeaonTimeSpan":"2019-03-13至2019-09-13","id":2,"standardPrice":"0","type":1}],"provinceType":2,"standardPrice":"220"}],"provinceCode":"110000","provinceName":"北京"}]
     */
    private DataBean data;

    /**
     * Returns null until data is set, so this is the first null check when walking the tree.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested wrapper that holds only the top-level list; it can be created without an
     * enclosing HotelStandardBean.
     */
    public static class DataBean {
        /**
         * Top level of the tree. Each element is one province entry.
         */
        private List<ListBeanXX> list;

        /**
         * Returns the stored list reference, which is null when it was never set.
         */
        public List<ListBeanXX> getList() {
            return list;
        }

        public void setList(List<ListBeanXX> list) {
            this.list = list;
        }

        /**
         * One province entry: a province code and name, plus the list of city-level ListBeanX
         * entries under it.
         */
        public static class ListBeanXX {
            /**
             * list : [{"cityCode":"1","cityName":"北京","highSeaonMouth":"20","highSeaonPrice":"0","highSeaonTimeSpan":"2019-04-12至2019-01-13","list":[{"countyCode":"","countyName":"","highSeaonMouth":"6","highSeaonPrice":"120","highSeaonTimeSpan":"2019-03-13至2019-09-13","id":2,"standardPrice":"0","type":1}],"provinceType":2,"standardPrice":"220"}]
             * provinceCode : 110000
             * provinceName : 北京
             */
            /**
             * cityCode : 1
             * cityName : 北京
             * highSeaonMouth : 20
             * highSeaonPrice : 0
             * highSeaonTimeSpan : 2019-04-12至2019-01-13
             * list : [{"countyCode":"","countyName":"","highSeaonMouth":"6","highSeaonPrice":"120","highSeaonTimeSpan":"2019-03-13至2019-09-13","id":2,"standardPrice":"0","type":1}]
             * provinceType : 2
             * standardPrice : 220
             */
            private List<ListBeanX> list;
            /**
             * The province code and name are plain strings, and nothing checks them against the
             * cities they contain.
             */
            private String provinceCode;
            private String provinceName;

            /**
             * Returns the city list as stored, which may be null or empty.
             */
            public List<ListBeanX> getList() {
                return list;
            }

            public String getProvinceCode() {
                return provinceCode;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setList(List<ListBeanX> list) {
                this.list = list;
            }

            public void setProvinceCode(String provinceCode) {
                this.provinceCode = provinceCode;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            /**
             * One city-level entry. It holds its own code and name, a standard price, high-season
             * fields, an int provinceType and its own list of lower-level ListBean entries. The
             * city's prices are stored separately from those of its children and are never derived
             * from them.
             */
            public static class ListBeanX {
                private String cityCode;
                private String cityName;
                /**
                 * The high-season fields and standardPrice are Strings, so a caller doing
                 * arithmetic must parse them and must handle text that is not a number. For
                 * example, standardPrice "220" has to be turned into the number 220 before any
                 * sum.
                 */
                private String highSeaonMouth;
                private String highSeaonPrice;
                /**
                 * The time span is kept as one unparsed string, and nothing here splits or checks
                 * its two ends.
                 */
                private String highSeaonTimeSpan;
                /**
                 * The only int at this level; it stays 0 until it is set, and this class defines
                 * no named values for it.
                 */
                private int provinceType;
                private String standardPrice;
                /**
                 * countyCode :
                 * countyName :
                 * highSeaonMouth : 6
                 * highSeaonPrice : 120
                 * highSeaonTimeSpan : 2019-03-13至2019-09-13
                 * id : 2
                 * standardPrice : 0
                 * type : 1
                 */
                private List<ListBean> list;

                public String getCityCode() {
                    return cityCode;
                }

                public String getCityName() {
                    return cityName;
                }

                public String getHighSeaonMouth() {
                    return highSeaonMouth;
                }

                public String getHighSeaonPrice() {
                    return highSeaonPrice;
                }

                public String getHighSeaonTimeSpan() {
                    return highSeaonTimeSpan;
                }

                /**
                 * Returns the stored child list itself, with no copy and no null replacement.
                 */
                public List<ListBean> getList() {
                    return list;
                }

                /**
                 * Returns the raw int, which is 0 when the field was never set.
                 */
                public int getProvinceType() {
                    return provinceType;
                }

                /**
                 * Returns the price text unparsed; the caller does any numeric conversion.
                 */
                public String getStandardPrice() {
                    return standardPrice;
                }

                public void setCityCode(String cityCode) {
                    this.cityCode = cityCode;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public void setHighSeaonMouth(String highSeaonMouth) {
                    this.highSeaonMouth = highSeaonMouth;
                }

                public void setHighSeaonPrice(String highSeaonPrice) {
                    this.highSeaonPrice = highSeaonPrice;
                }

                public void setHighSeaonTimeSpan(String highSeaonTimeSpan) {
                    this.highSeaonTimeSpan = highSeaonTimeSpan;
                }

                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                public void setProvinceType(int provinceType) {
                    this.provinceType = provinceType;
                }

                public void setStandardPrice(String standardPrice) {
                    this.standardPrice = standardPrice;
                }

                /**
                 * Lowest-level entry, with a county code and name. It has the same String price
                 * and high-season fields as the city level, plus an int id and an int type. Its
                 * prices are independent of the parent city's values, so a caller comparing the
                 * two levels must read both.
                 */
                public static class ListBean {
                    private String countyCode;
                    private String countyName;
                    /**
                     * Price and month values are stored as text here, just as at the city level,
                     * and must be parsed before any calculation.
                     */
                    private String highSeaonMouth;
                    private String highSeaonPrice;
                    private String highSeaonTimeSpan;
                    /**
                     * id and type are ints that default to 0 until they are set; nothing here
                     * checks that ids are unique within a city's list.
                     */
                    private int id;
                    private String standardPrice;
                    private int type;

                    public String getCountyCode() {
                        return countyCode;
                    }

                    public String getCountyName() {
                        return countyName;
                    }

                    public String getHighSeaonMouth() {
                        return highSeaonMouth;
                    }

                    public String getHighSeaonPrice() {
                        return highSeaonPrice;
                    }

                    public String getHighSeaonTimeSpan() {
                        return highSeaonTimeSpan;
                    }

                    /**
                     * Returns 0 when no id has been set.
                     */
                    public int getId() {
                        return id;
                    }

                    public String getStandardPrice() {
                        return standardPrice;
                    }

                    /**
                     * Returns the raw type value; this class gives no meaning to particular
                     * numbers.
                     */
                    public int getType() {
                        return type;
                    }

                    public void setCountyCode(String countyCode) {
                        this.countyCode = countyCode;
                    }

                    public void setCountyName(String countyName) {
                        this.countyName = countyName;
                    }

                    public void setHighSeaonMouth(String highSeaonMouth) {
                        this.highSeaonMouth = highSeaonMouth;
                    }

                    public void setHighSeaonPrice(String highSeaonPrice) {
                        this.highSeaonPrice = highSeaonPrice;
                    }

                    public void setHighSeaonTimeSpan(String highSeaonTimeSpan) {
                        this.highSeaonTimeSpan = highSeaonTimeSpan;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setStandardPrice(String standardPrice) {
                        this.standardPrice = standardPrice;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }
                }
            }
        }
    }
}
