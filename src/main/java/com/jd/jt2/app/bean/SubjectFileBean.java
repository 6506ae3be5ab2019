/*
 * Holds one file attached to a question: its local name, path and type, the question id, a docId,
 * the returned name and URL, and size with upload progress. It is a mutable holder whose only
 * logic reads the uploaded int as a boolean.
 */
package com.jd.jt2.app.bean;

public class SubjectFileBean {

    private String docId;
    private String fileName;
    private String filePath;
    private String fileType;
    private String questionId;
    private String retFileName;
    private String retUrl;
    /**
     * size, uploaded and uploadedSize all start at 0, so a new bean reads as not uploaded with
     * nothing sent; nothing here checks uploadedSize against size.
     */
    private long size = 0L;
    private int uploaded = 0;
    private long uploadedSize = 0L;

    public String getDocId() {
        return docId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getRetFileName() {
        return retFileName;
    }

    public String getRetUrl() {
        return retUrl;
    }

    public long getSize() {
        return size;
    }

    public int getUploaded() {
        return uploaded;
    }

    public long getUploadedSize() {
        return uploadedSize;
    }

    /**
     * Only the value 1 counts as uploaded, so 0 or any other number reads as false; getUploaded
     * still returns the raw int.
     */
    public boolean isUploaded() {
        return uploaded == 1;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setRetFileName(String retFileName) {
        this.retFileName = retFileName;
    }

    public void setRetUrl(String retUrl) {
        this.retUrl = retUrl;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setUploaded(int uploaded) {
        this.uploaded = uploaded;
    }

    public void setUploadedSize(long uploadedSize) {
        this.uploadedSize = uploadedSize;
    }
}
