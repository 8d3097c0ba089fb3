/*
 * Serializable holder for one file: its name, its extension and the file itself as a string.
 */
package com.jalbevia.trip.lnvoiceclip.bean;

import java.io.Serializable;

public class BillImageBean implements Serializable {
    /**
     * Package-private fields, so classes in this package can read or set them without the
     * accessors.
     */
    String fileName;
    String fileExtName;
    String file;
    public String getFile() {
        return file;
    }

    public String getFileExtName() {
        return fileExtName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFileExtName(String fileExtName) {
        this.fileExtName = fileExtName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
