/*
 * Empty marker type; UploadProgressTask casts the stored listener to FileUploadTask.
 */
package app.upload.progress;

public interface UploadProgressListener {
}
