package app.request;

import java.io.File;

/**
 * One file of a multipart upload: the part's file name, the file and its content type.
 */
public class UploadFile {
    public final String fileName;
    public final File file;
    public final String contentType;

    public UploadFile(String fileName, File file, String contentType) {
        this.fileName = fileName;
        this.file = file;
        this.contentType = contentType;
    }
}
