/*
 * Response bean whose payload is one page of selectable list entries, made Parcelable at all three
 * levels so it can travel in an Intent or Bundle. ApplyCommonBean wraps a DataBean, which holds
 * the ListBean entries with pageIndex and totalPage, and each ListBean carries a code, a name and
 * many code and description strings for one entry. ListBean also plays the Checkable and
 * BankMenuItem roles, with isSelect as its checked state and name as its content. At every level
 * the Parcel constructor must read values in exactly the order writeToParcel writes them, and only
 * written fields survive a parcel round trip.
 */
package com.daltaza.fkb.saas.android.bean;

import app.ui.listener.BankMenuItem;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Checkable;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApplyCommonBean extends BaseBean implements Parcelable {


    /**
     * The page payload; null until set, in which case writeToParcel writes a null marker that
     * reads back as null.
     */
    private DataBean data;

    /**
     * Kept because declaring the Parcel constructor removes Java's implicit no-argument one.
     */
    public ApplyCommonBean() {
    }

    /**
     * Mirrors writeToParcel, which writes only data; DataBean's class loader lets the Parcel find
     * the class named in the stream.
     */
    protected ApplyCommonBean(Parcel in) {
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Android builds instances from a parcel through this static field, which must be named
     * CREATOR.
     */
    public static final Creator<ApplyCommonBean> CREATOR = new Creator<ApplyCommonBean>() {
        @Override
        public ApplyCommonBean createFromParcel(Parcel in) {
            return new ApplyCommonBean(in);
        }

        @Override
        public ApplyCommonBean[] newArray(int size) {
            return new ApplyCommonBean[size];
        }
    };

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name and then calls DataBean.writeToParcel; the fields
        // inherited from BaseBean are not written by this method.
        dest.writeParcelable(data, flags);
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both Parcelable and Serializable, so the page can go through either mechanism; its list
     * entries implement both as well.
     */
    public static class DataBean implements Parcelable,Serializable{
        /**
         * Not written to the parcel, so it is null after a round trip.
         */
        private OtherConfig otherConfig;

        /**
         * May be null when no list was set or when a null list was parcelled.
         */
        private List<ListBean> list;
        /**
         * pageIndex and totalPage are plain ints, 0 until set, and both survive the parcel.
         */
        private int pageIndex;
        private int totalPage;

        public DataBean() {
        }

        public List<ListBean> getList() {
            // A null list yields a new empty ArrayList on each call, so items added to that result
            // are not kept: with list null, getList().add(x) leaves list still null.
            return list==null? new ArrayList<>():list;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order list, pageIndex, totalPage is the contract with the Parcel constructor; a
            // null list is written as a marker and read back as null.
            dest.writeTypedList(list);
            dest.writeInt(pageIndex);
            dest.writeInt(totalPage);
        }

        protected DataBean(Parcel in) {
            // createTypedArrayList uses ListBean.CREATOR for each element and returns null for a
            // parcelled null list, which getList then hides.
            list = in.createTypedArrayList(ListBean.CREATOR);
            pageIndex = in.readInt();
            totalPage = in.readInt();
        }

        /**
         * Used when the outer bean calls readParcelable.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public OtherConfig getOtherConfig() {
            return otherConfig;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setOtherConfig(OtherConfig otherConfig) {
            this.otherConfig = otherConfig;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * One selectable entry: Checkable maps to isSelect and toggle flips it, while the
         * BankMenuItem methods return name as content, empty subcontent and default, item type 0
         * and showSelected false.
         */
        public static class ListBean  implements Checkable, Parcelable, BankMenuItem , Serializable {
            private String code;
            private int id;
            private String name;

            private String monomerWbsDesc;// 单体WBS 描述
            private String monomerWbsCode;// 单体WBS 编码
            private String costTypeCode;// 费用类型编码
            private String costTypeDesc;// 费用类型描述
            private String costCentreCode;// 成本中心编码
            private String costCentreName;// 成本中心名称
            /**
             * Starts as an empty string rather than null, so a new bean gives "" from
             * getIsEntrustConstruction and false from isEntrustConstruction; a parcelled null
             * still reads back as null.
             */
            private String isEntrustConstruction = "";// 是否委托施工
            private String wbsIdentificationType;// WBS 标识
            private String departmentNo;// 部门号
            private String departmentName;// 部门名称
            private String wbsCode;// wbs编码
            /**
             * Read through getAdd2, which maps null to an empty string.
             */
            private String add2;
            private String innerOrderNo;// 内部订单号
            private String innerOrderDesc;// 内部订单描述
            private String projectType;// 项目类型
            private String projectTypeName;// 项目类型名称
            private String orderType;// 订单类型
            private String prodAndSer;// 产品和服务
            private String prodAndSerName;// 产品和服务名称
            private String deptTypeCode;//部门类型code
            private String deptType;//部门类型
            private String isDeducTax; //是否抵税

            /**
             * Not written to the parcel, so it resets to false after a round trip.
             */
            private boolean isAdd;


            /**
             * Written as one byte, 1 or 0, and read back as true for any non-zero byte.
             */
            private boolean isSelect;// 是否被选择

            /**
             * Written last in writeToParcel, after the isSelect byte.
             */
            private String congruentRelationship;

            /**
             * amount, and budgetItemFlag below, are not parcelled and come back as null and 0
             * after a round trip.
             */
            private String amount;

            public String getCongruentRelationship() {
                return congruentRelationship;
            }

            private int budgetItemFlag;

            public void setCongruentRelationship(String congruentRelationship) {
                this.congruentRelationship = congruentRelationship;
            }

            /**
             * Kept alongside the Parcel constructor, which would otherwise remove the default one.
             */
            public ListBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Order is code, id, name, then the remaining strings in field order through
                // isDeducTax, then the isSelect byte and congruentRelationship; a new field must
                // be added at the same spot here and in the Parcel constructor.
                dest.writeString(this.code);
                dest.writeInt(this.id);
                dest.writeString(this.name);
                dest.writeString(this.monomerWbsDesc);
                dest.writeString(this.monomerWbsCode);
                dest.writeString(this.costTypeCode);
                dest.writeString(this.costTypeDesc);
                dest.writeString(this.costCentreCode);
                dest.writeString(this.costCentreName);
                dest.writeString(this.isEntrustConstruction);
                dest.writeString(this.wbsIdentificationType);
                dest.writeString(this.departmentNo);
                dest.writeString(this.departmentName);
                dest.writeString(this.wbsCode);
                dest.writeString(this.add2);
                dest.writeString(this.innerOrderNo);
                dest.writeString(this.innerOrderDesc);
                dest.writeString(this.projectType);
                dest.writeString(this.projectTypeName);
                dest.writeString(this.orderType);
                dest.writeString(this.prodAndSer);
                dest.writeString(this.prodAndSerName);
                dest.writeString(this.deptTypeCode);
                dest.writeString(this.deptType);
                dest.writeString(this.isDeducTax);
                dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
                dest.writeString(this.congruentRelationship);
            }

            /**
             * Reads in the same order as writeToParcel; skipping or adding one read shifts every
             * later field by one value.
             */
            protected ListBean(Parcel in) {
                this.code = in.readString();
                this.id = in.readInt();
                this.name = in.readString();
                this.monomerWbsDesc = in.readString();
                this.monomerWbsCode = in.readString();
                this.costTypeCode = in.readString();
                this.costTypeDesc = in.readString();
                this.costCentreCode = in.readString();
                this.costCentreName = in.readString();
                this.isEntrustConstruction = in.readString();
                this.wbsIdentificationType = in.readString();
                this.departmentNo = in.readString();
                this.departmentName = in.readString();
                this.wbsCode = in.readString();
                this.add2 = in.readString();
                this.innerOrderNo = in.readString();
                this.innerOrderDesc = in.readString();
                this.projectType = in.readString();
                this.projectTypeName = in.readString();
                this.orderType = in.readString();
                this.prodAndSer = in.readString();
                this.prodAndSerName = in.readString();
                this.deptTypeCode = in.readString();
                this.deptType = in.readString();
                this.isDeducTax = in.readString();
                this.isSelect = in.readByte() != 0;
                this.congruentRelationship = in.readString();
            }

            public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            public String getAdd2() {
                // Null becomes an empty string; any other value, empty included, is returned as
                // is.
                return add2 == null ? "" : add2;
            }

            public String getAmount() {
                return amount;
            }

            public int getBudgetItemFlag() {
                return budgetItemFlag;
            }

            public String getCode() {
                // Same null-to-empty rule as getAdd2.
                return code == null ? "" : code;
            }

            @Override
            public String getContent() {
                return name;
            }

            public String getCostCentreCode() {
                return costCentreCode;
            }

            public String getCostCentreName() {
                return costCentreName;
            }

            public String getCostTypeCode() {
                return costTypeCode;
            }

            public String getCostTypeDesc() {
                return costTypeDesc;
            }

            public String getDepartmentName() {
                // TextUtils.isEmpty covers both null and "", so a non-null string always comes
                // back; getDepartmentNo, getProjectType and getProjectTypeName follow the same
                // rule.
                return TextUtils.isEmpty(departmentName) ? "" : departmentName;
            }

            public String getDepartmentNo() {
                return TextUtils.isEmpty(departmentNo) ? "" : departmentNo;
            }

            public String getDeptType() {
                return deptType;
            }

            public String getDeptTypeCode() {
                return deptTypeCode;
            }

            public int getId() {
                return id;
            }

            public String getInnerOrderDesc() {
                return innerOrderDesc;
            }

            public String getInnerOrderNo() {
                return innerOrderNo;
            }

            public String getIsDeducTax() {
                return isDeducTax;
            }

            /**
             * Raw flag string; isEntrustConstruction gives its boolean reading.
             */
            public String getIsEntrustConstruction() {
                return isEntrustConstruction;
            }//是否委托施工

            @Override
            public int getItemType() {
                return 0;
            }

            public String getMonomerWbsCode() {
                return monomerWbsCode;
            }

            public String getMonomerWbsDesc() {
                return monomerWbsDesc;
            }

            public String getName() {
                return name;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getProdAndSer() {
                return prodAndSer;
            }

            public String getProdAndSerName() {
                return prodAndSerName;
            }

            public String getProjectType() {
                return TextUtils.isEmpty(projectType) ? "" : projectType;
            }

            public String getProjectTypeName() {
                return TextUtils.isEmpty(projectTypeName) ? "" : projectTypeName;
            }

            @Override
            public String getSubContent() {
                return "";
            }

            public String getWbsCode() {
                return wbsCode;
            }

            public String getWbsIdentificationType() {
                return wbsIdentificationType;
            }

            public boolean isAdd() {
                return isAdd;
            }

            @Override
            public boolean isChecked() {
                return isSelect;
            }

            @Override
            public String isDefault() {
                return "";
            }

            public boolean isEntrustConstruction() {
                // Exact, case-sensitive match: "Y" gives true, while "y", "", null or "N" give
                // false.
                return "Y".equals(isEntrustConstruction);
            }//是否委托施工

            public boolean isWbsIdentificationType() {
                // True for any non-empty value, whatever it says: "0" and "N" both give true.
                return !TextUtils.isEmpty(wbsIdentificationType);
            }//是否为WbsIdentificationType

            public void setAdd(boolean add) {
                isAdd = add;
            }

            public void setAdd2(String add2) {
                this.add2 = add2;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setBudgetItemFlag(int budgetItemFlag) {
                this.budgetItemFlag = budgetItemFlag;
            }

            @Override
            public void setChecked(boolean checked) {
                // Changes only isSelect; nothing is notified.
                isSelect = checked;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCostCentreCode(String costCentreCode) {
                this.costCentreCode = costCentreCode;
            }

            public void setCostCentreName(String costCentreName) {
                this.costCentreName = costCentreName;
            }

            public void setCostTypeCode(String costTypeCode) {
                this.costTypeCode = costTypeCode;
            }

            public void setCostTypeDesc(String costTypeDesc) {
                this.costTypeDesc = costTypeDesc;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public void setDepartmentNo(String departmentNo) {
                this.departmentNo = departmentNo;
            }

            public void setDeptType(String deptType) {
                this.deptType = deptType;
            }

            public void setDeptTypeCode(String deptTypeCode) {
                this.deptTypeCode = deptTypeCode;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInnerOrderDesc(String innerOrderDesc) {
                this.innerOrderDesc = innerOrderDesc;
            }

            public void setInnerOrderNo(String innerOrderNo) {
                this.innerOrderNo = innerOrderNo;
            }

            public void setIsDeducTax(String isDeducTax) {
                this.isDeducTax = isDeducTax;
            }

            public void setIsEntrustConstruction(String isEntrustConstruction) {
                this.isEntrustConstruction = isEntrustConstruction;
            }

            public void setMonomerWbsCode(String monomerWbsCode) {
                this.monomerWbsCode = monomerWbsCode;
            }

            public void setMonomerWbsDesc(String monomerWbsDesc) {
                this.monomerWbsDesc = monomerWbsDesc;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public void setProdAndSer(String prodAndSer) {
                this.prodAndSer = prodAndSer;
            }

            public void setProdAndSerName(String prodAndSerName) {
                this.prodAndSerName = prodAndSerName;
            }

            public void setProjectType(String projectType) {
                this.projectType = projectType;
            }

            public void setProjectTypeName(String projectTypeName) {
                this.projectTypeName = projectTypeName;
            }

            public void setWbsCode(String wbsCode) {
                this.wbsCode = wbsCode;
            }

            public void setWbsIdentificationType(String wbsIdentificationType) {
                this.wbsIdentificationType = wbsIdentificationType;
            }

            @Override
            public boolean showSelected() {
                return false;
            }

            @Override
            public void toggle() {
                // Goes through isChecked and setChecked, so overrides of either apply: false
                // becomes true, and true becomes false.
                setChecked(!isChecked());
            }
        }
    }
}
