/*
 * Orders files by lastModified, oldest first, returning only the sign of the time difference so
 * the long never has to fit in an int. Both arguments are cast to File.
 */
package app.util2;

import java.io.File;
import java.util.Comparator;

/**
 * 文件时间比较（早上新下）
 */
public final class FileTimeComparator implements Comparator {

    @Override
    public int compare(Object a, Object b) {
        File f1 = (File) a;
        File f2 = (File) b;
        long diff = f1.lastModified() - f2.lastModified();
        if (diff > 0) {
            return 1;
        } else if (diff == 0) {
            return 0;
        } else {
            return -1;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return true;
    }
}
