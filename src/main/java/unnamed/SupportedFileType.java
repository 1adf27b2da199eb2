/*
 * Serializable description of one file extension, with its type, image name, support flags and
 * dates. Equality and hash code depend only on extensionName, and equals logs each result. The
 * fields have getters but no setters, so values come from code in this package or reflective
 * deserialization.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Serializable;

public class SupportedFileType implements Serializable {
    public static final String TAG;
    int addedInAppVersion;
    String addedSupOnDate;
    String extensionName;
    String fileType;
    int id;
    String imageName;
    boolean isContainMultiExt;
    boolean isFileExtSupported;
    String multiExt;
    String removedSupOnDate;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses instanceof, so subclass instances can equal a SupportedFileType with the same
        // extension.
        if (!(obj instanceof SupportedFileType)) {
            return false;
        }
        // TextUtils.equals treats two null extension names as equal.
        boolean result = TextUtils.equals(this.extensionName, ((SupportedFileType) obj).extensionName);
        Logger.debug(TAG, "return result :" + result);
        return result;
    }

    public int getAddedInAppVersion() {
        return this.addedInAppVersion;
    }

    public String getAddedSupOnDate() {
        return this.addedSupOnDate;
    }

    public String getExtensionName() {
        return this.extensionName;
    }

    public String getFileType() {
        return this.fileType;
    }

    public String getImageName() {
        return this.imageName;
    }

    public String getMultiExt() {
        return this.multiExt;
    }

    public String getRemovedSupOnDate() {
        return this.removedSupOnDate;
    }

    @Override
    public int hashCode() {
        // Consistent with equals. A null extension hashes to 159, and "pdf" hashes to 159 +
        // "pdf".hashCode().
        return 159 + (this.extensionName != null ? this.extensionName.hashCode() : 0);
    }

    public boolean isContainMultiExt() {
        return this.isContainMultiExt;
    }

    public boolean isFileExtSupported() {
        return this.isFileExtSupported;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("extenName :");
        stringBuilder.append(this.extensionName);
        stringBuilder.append(" : fileType :");
        stringBuilder.append(this.fileType);
        stringBuilder.append(" : image :");
        stringBuilder.append(this.imageName);
        Logger.debug(TAG, stringBuilder.toString());
        // Returns Object's default class@hash text; the assembled field text only goes to the
        // debug log.
        return super.toString();
    }

    static {
        // TAG is static final, so it must be assigned exactly once, here in the static
        // initializer.
        TAG = "SupportedFileType";
    }
}
