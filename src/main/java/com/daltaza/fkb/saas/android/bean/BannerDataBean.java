/*
 * Holds a list of banner entries, each with a title, picture, jump link, display rule, ordering
 * and sharing details. BannerDataBean inherits from BaseBean and wraps one DataBean, which holds
 * the list; only the list entries implement Parcelable. An entry is flattened by writeToParcel and
 * rebuilt by the Parcel constructor through CREATOR, so the two must write and read the same
 * fields in the same order. The toString methods nest: the outer one prints DataBean, which prints
 * its list through each entry's own toString.
 */
package com.daltaza.fkb.saas.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * @描述 banner
 */
public class BannerDataBean extends BaseBean {

    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    @Override
    public String toString() {
        return "BannerDataBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Not Parcelable itself. Code that needs to pass banners between components has to move the
     * list entries, which are Parcelable.
     */
    public static class DataBean {
        private List<ListByCityCodeBean> listByCityCode;

        public List<ListByCityCodeBean> getListByCityCode() {
            return listByCityCode;
        }

        public void setListByCityCode(List<ListByCityCodeBean> listByCityCode) {
            this.listByCityCode = listByCityCode;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "listByCityCode=" + listByCityCode +
                    '}';
        }

        /**
         * Carries fifteen fields, and the parcel methods below write and read every one of them,
         * including the four sharing fields declared further down.
         */
        public static class ListByCityCodeBean implements Parcelable {
            private int id;
            private String title;
            private String picture;
            private String jumpUrl;
            private int type;
            private String showRule;
            private int contentType;
            private long updateTime;
            private String description;
            private int showModule;
            private int showOrder;

            public int getIfShare() {
                return ifShare;
            }

            public void setIfShare(int ifShare) {
                this.ifShare = ifShare;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            public String getShareDescribe() {
                return shareDescribe;
            }

            public void setShareDescribe(String shareDescribe) {
                this.shareDescribe = shareDescribe;
            }

            public String getSharePicture() {
                return sharePicture;
            }

            public void setSharePicture(String sharePicture) {
                this.sharePicture = sharePicture;
            }

            /**
             * ifShare is an int flag rather than a boolean. The sharing fields are declared after
             * their accessors, but they are parcelled last, after showOrder.
             */
            private int ifShare; //是否允许分享
            private String shareTitle;      //分享标题
            private String shareDescribe;   //分享内容
            private String sharePicture;    //分享图片

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getShowRule() {
                return showRule;
            }

            public void setShowRule(String showRule) {
                this.showRule = showRule;
            }

            public int getContentType() {
                return contentType;
            }

            public void setContentType(int contentType) {
                this.contentType = contentType;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getShowModule() {
                return showModule;
            }

            public void setShowModule(int showModule) {
                this.showModule = showModule;
            }

            public int getShowOrder() {
                return showOrder;
            }

            public void setShowOrder(int showOrder) {
                this.showOrder = showOrder;
            }


            /**
             * Lists all fifteen fields, so the output shows an entry's full state.
             */
            @Override
            public String toString() {
                return "ListByCityCodeBean{" +
                        "id=" + id +
                        ", title='" + title + '\'' +
                        ", picture='" + picture + '\'' +
                        ", jumpUrl='" + jumpUrl + '\'' +
                        ", type=" + type +
                        ", showRule='" + showRule + '\'' +
                        ", contentType=" + contentType +
                        ", updateTime=" + updateTime +
                        ", description='" + description + '\'' +
                        ", showModule=" + showModule +
                        ", showOrder=" + showOrder +
                        ", ifShare=" + ifShare +
                        ", shareTitle='" + shareTitle + '\'' +
                        ", shareDescribe='" + shareDescribe + '\'' +
                        ", sharePicture='" + sharePicture + '\'' +
                        '}';
            }

            /**
             * Declaring the protected Parcel constructor removes Java's default constructor, so
             * this explicit no-argument constructor is needed to create an entry with new.
             */
            public ListByCityCodeBean() {
            }

            /**
             * Returns 0 because no field is a file descriptor, which is the only case Android
             * flags through this value.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The field order here is the parcel format: ints, strings and one long in a fixed
             * sequence. A new field must be appended both here and in the Parcel constructor at
             * the same position; otherwise every later field is read from the wrong slot.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeString(this.title);
                dest.writeString(this.picture);
                dest.writeString(this.jumpUrl);
                dest.writeInt(this.type);
                dest.writeString(this.showRule);
                dest.writeInt(this.contentType);
                // updateTime is the only long in the sequence, so the constructor must read it
                // with readLong at the same position.
                dest.writeLong(this.updateTime);
                dest.writeString(this.description);
                dest.writeInt(this.showModule);
                dest.writeInt(this.showOrder);
                dest.writeInt(this.ifShare);
                dest.writeString(this.shareTitle);
                dest.writeString(this.shareDescribe);
                dest.writeString(this.sharePicture);
            }

            /**
             * Reads the fields back in exactly the order writeToParcel wrote them. Parcel values
             * carry no names, so order alone decides which field gets which value.
             */
            protected ListByCityCodeBean(Parcel in) {
                this.id = in.readInt();
                this.title = in.readString();
                this.picture = in.readString();
                this.jumpUrl = in.readString();
                this.type = in.readInt();
                this.showRule = in.readString();
                this.contentType = in.readInt();
                this.updateTime = in.readLong();
                this.description = in.readString();
                this.showModule = in.readInt();
                this.showOrder = in.readInt();
                this.ifShare = in.readInt();
                this.shareTitle = in.readString();
                this.shareDescribe = in.readString();
                this.sharePicture = in.readString();
            }

            /**
             * Android looks up a public static field named CREATOR when unparcelling a Parcelable,
             * so this field must keep its name and type.
             */
            public static final Parcelable.Creator<ListByCityCodeBean> CREATOR = new Parcelable.Creator<ListByCityCodeBean>() {
                @Override
                public ListByCityCodeBean createFromParcel(Parcel source) {
                    return new ListByCityCodeBean(source);
                }

                // Returns an array of nulls of the requested size; it is used when an array of
                // entries is unparcelled.
                @Override
                public ListByCityCodeBean[] newArray(int size) {
                    return new ListByCityCodeBean[size];
                }
            };
        }
    }
}
