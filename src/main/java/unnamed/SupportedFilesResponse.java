/*
 * Gson fills listSupportedFiles from the JSON array under "supportedFiles". The getter returns
 * that list, or null when the key is absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SupportedFilesResponse {
    @SerializedName("supportedFiles")
    List<SupportedFileType> listSupportedFiles;

    public List<SupportedFileType> getListSupportedFiles() {
        return this.listSupportedFiles;
    }
}
