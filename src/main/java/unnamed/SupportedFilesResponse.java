package unnamed;

import java.util.List;

public class SupportedFilesResponse {
    /**
     * Annotated with the name supportedFiles; null until assigned.
     */
    @hue(a = "supportedFiles")
    List<SupportedFileType> listSupportedFiles;

    public List<SupportedFileType> getListSupportedFiles() {
        return this.listSupportedFiles;
    }
}
