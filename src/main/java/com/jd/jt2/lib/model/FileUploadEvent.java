/*
 * Describes one file operation, add, remove or update, together with a subjectIndex and filesIndex
 * supplied by the caller. Nothing here checks the indexes, so their ranges are the caller's
 * responsibility.
 */
package com.jd.jt2.lib.model;

public class FileUploadEvent {

    public enum FileExecEnum {
        ADD_FILE,
        REMOVE_FILE,
        UPDATE_FILE
    }

    public FileExecEnum what;
    public int subjectIndex;
    public int filesIndex;

    public FileUploadEvent(FileExecEnum what, int subjectIndex, int filesIndex) {
        this.what = what;
        this.subjectIndex = subjectIndex;
        this.filesIndex = filesIndex;
    }

    /**
     * Identical to the constructor; its fileIndex parameter fills the filesIndex field.
     */
    public static FileUploadEvent instance(FileExecEnum what, int subjectIndex, int fileIndex) {
        return new FileUploadEvent(what, subjectIndex, fileIndex);
    }
}
