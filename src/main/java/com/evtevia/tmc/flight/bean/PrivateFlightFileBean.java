/*
 * Carries a file's name and link and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the two strings, and CREATOR rebuilds an instance through the protected
 * constructor by reading them back in the same order.
 */
package com.evtevia.tmc.flight.bean;

import android.os.Parcel;
import android.os.Parcelable;

public   class PrivateFlightFileBean implements Parcelable {
        private String fileName;
        private String fileLink;

        /**
         * No-argument constructor for code that builds the object and fills it through setters.
         */
        public PrivateFlightFileBean() {
        }

        /**
         * Refills an existing instance; the read order must match writeToParcel, name then link,
         * or the two values end up swapped.
         */
        public void readFromParcel(Parcel source) {
                fileName = source.readString();
                fileLink = source.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(fileName);
                dest.writeString(fileLink);
        }

        protected PrivateFlightFileBean(Parcel in) {
                fileName = in.readString();
                fileLink = in.readString();
        }

        /**
         * Static factory that Android looks up by this exact field name to unparcel single
         * instances and arrays.
         */
        public static final Creator<PrivateFlightFileBean> CREATOR = new Creator<PrivateFlightFileBean>() {
                @Override
                public PrivateFlightFileBean createFromParcel(Parcel source) {
                        return new PrivateFlightFileBean(source);
                }

                @Override
                public PrivateFlightFileBean[] newArray(int size) {
                        return new PrivateFlightFileBean[size];
                }
        };

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
                return 0;
        }

        public String getFileLink() {
                return fileLink;
        }

        public String getFileName() {
                return fileName;
        }

        public void setFileLink(String fileLink) {
                this.fileLink = fileLink;
        }

        public void setFileName(String fileName) {
                this.fileName = fileName;
        }

        @Override
        public String toString() {
                return "FileItemBean{" +
                        "fileName='" + fileName + '\'' +
                        ", fileLink='" + fileLink + '\'' +
                        '}';
        }
 }
