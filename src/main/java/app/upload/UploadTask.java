/*
 * When run, puts uploader into the owner's uploader map under provider and logs it; both fields
 * must be assigned beforehand.
 */
package app.upload;

public class UploadTask implements Runnable{
    UploadManager owner;
    UploadCallback uploader;
    String provider;

    public UploadTask(UploadManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.getUploaders().put(provider,uploader);
        owner.log("Add mUploader, provider is "+provider);
    }
}
