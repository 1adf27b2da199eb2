package unnamed;

/**
 * One row of the storage browser: a file or folder with its size (or item count), its formatted
 * date, its absolute path and the icon drawable id. Entries sort by name, ignoring case.
 */
public class FileEntry implements Comparable<FileEntry> {

    private final String name;
    private final String size;
    private final String date;
    private final String path;
    private final int iconResId;

    public FileEntry(String name, String size, String date, String path, int iconResId) {
        this.name = name;
        this.size = size;
        this.date = date;
        this.path = path;
        this.iconResId = iconResId;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getIcon() {
        return iconResId;
    }

    /**
     * Size or item count, then the date, e.g. "3 items  01-Jan-2020 10:00:00".
     */
    public String getDetails() {
        return size + "  " + date;
    }

    @Override
    public int compareTo(FileEntry other) {
        return this.name.compareToIgnoreCase(other.name);
    }
}
