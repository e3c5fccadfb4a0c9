/*
 * Pairs a file array with an int index; neither is checked.
 */
package app.io;

import java.io.File;

public final class FileList {

    public final File[] files;
    public final int index;

    public FileList(File[] files, int index) {
        this.files = files;
        this.index = index;
    }
}
