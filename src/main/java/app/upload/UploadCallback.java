/*
 * Declares the uploader hooks: a per-item, per-provider yes/no check, and a notice carrying items,
 * provider and token.
 */
package app.upload;

import java.util.List;

import app.model.UploadItem;

public interface UploadCallback {

     boolean canUpload(UploadItem uploadItem, String provider);

     void onFilesUploaded(List<UploadItem> uploadItems, String provider , String token) ;
}
