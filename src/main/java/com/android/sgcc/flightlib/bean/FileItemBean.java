/*
 * Describes an attached file by name and link and moves it between Android components as a
 * Parcelable. The Parcel constructor and readFromParcel both read the two strings in the order
 * writeToParcel writes them, so a new field must go into all three at the same position. Two items
 * count as the same file when their names match; links are ignored.
 */
package com.android.sgcc.flightlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FileItemBean implements Parcelable {
    public static final Creator<FileItemBean> CREATOR = new Creator<FileItemBean>() {
        @Override
        public FileItemBean createFromParcel(Parcel source) {
            return new FileItemBean(source);
        }

        @Override
        public FileItemBean[] newArray(int size) {
            return new FileItemBean[size];
        }
    };
    private String fileName;
    /**
     * 文件地址
     */
    private String fileLink;

    public FileItemBean() {

    }

    protected FileItemBean(Parcel in) {
        this.fileName = in.readString();
        this.fileLink = in.readString();
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileLink() {
        return fileLink;
    }

    public void setFileLink(String fileLink) {
        this.fileLink = fileLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileName);
        dest.writeString(this.fileLink);
    }

    public void readFromParcel(Parcel source) {
        this.fileName = source.readString();
        this.fileLink = source.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof FileItemBean) {
            FileItemBean fB = (FileItemBean) o;
            // The name comparison is null-safe: two items with null names are equal, and a null
            // name never equals a set one. hashCode returns 0 for a null name to stay consistent
            // with this.
            return this.fileName == null ? fB.getFileName() == null : this.fileName.equals(fB.getFileName());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return fileName == null ? 0 : fileName.hashCode();
    }
}
