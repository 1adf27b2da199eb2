package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * Orders for file lists.
 */
public class FileComparators {

    /**
     * Oldest first by last-modified time, so the newest files end the array.
     */
    public static final Comparator<File> sortOrder = new Comparator<File>() {
        @Override
        public int compare(File first, File second) {
            return Long.compare(first.lastModified(), second.lastModified());
        }
    };

    private FileComparators() {
    }
}
