/*
 * Record of a recently used file: path, name and last-use time. Equality and hash code use only
 * filePath. Two entries with the same path but different names or timestamps are therefore equal
 * and collapse into one entry in a set or map key.
 */
package unnamed;

public class RecentFile {
    private String fileName;
    private String filePath;
    private long lastUsedTimestamp;

    public RecentFile(String filePath) {
        this.filePath = filePath;
    }

    public RecentFile() {
    }

    @Override
    public boolean equals(Object obj) {
        // Starts true so that two entries with null paths compare equal.
        boolean z = true;
        if (this == obj) {
            return true;
        }
        // Uses getClass, not instanceof, so an instance of a subclass never equals a plain
        // RecentFile.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RecentFile recentFile = (RecentFile) obj;
        if (this.filePath != null) {
            z = this.filePath.equals(recentFile.filePath);
        } else if (recentFile.filePath != null) {
            z = false;
        }
        return z;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public long getLastUsedTimestamp() {
        return this.lastUsedTimestamp;
    }

    @Override
    public int hashCode() {
        // A null path hashes to 0, which matches equals treating two null paths as equal.
        return this.filePath != null ? this.filePath.hashCode() : 0;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Changing the path changes the hash code. An entry modified while it sits in a hash-based
     * collection can no longer be found there.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setLastUsedTimestamp(long lastUsedTimestamp) {
        this.lastUsedTimestamp = lastUsedTimestamp;
    }

    public RecentFile(String filePath, String fileName, long lastUsedTimestamp) {
        this.filePath = filePath;
        this.fileName = fileName;
        this.lastUsedTimestamp = lastUsedTimestamp;
    }
}
