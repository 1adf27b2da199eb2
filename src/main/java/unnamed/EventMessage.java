/*
 * Event object with a string type, usually one of the constants below, and up to two untyped
 * payloads. Every field is mutable and may be null.
 */
package unnamed;

public class EventMessage {
    public static final String IN_APP_SUB_PURCHASE_SUCCESS = "insAppPurchaseSubSuccess";
    public static final String MY_PDF_COUNT_ZERO_AFTER_DEL = "MyPdfCountZeroAfterDel";
    public static final String NETWORK_CON_CHANGE = "networkConChange";
    public static final String REFRESH_AI_PAGE = "refresh_ai_page";
    public static final String REFRESH_PDF_FILES = "RefreshPdfFiles";
    public static final String REFRESH_RECENT = "RefreshRecent";
    public static final String UPDATED_SUPPORTED_FILES_EXT = "updatedSupportedFilesExt";
    /**
     * Both payloads are Object, so receivers must cast them according to type.
     */
    private Object data;
    private Object data2;
    private String type;

    public EventMessage(String type) {
        this.type = type;
    }

    public EventMessage(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Leaves type and both payloads null until the setters run.
     */
    public EventMessage() {
    }

    public String getType() {
        return this.type;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getData() {
        return this.data;
    }

    public Object getData2() {
        return this.data2;
    }

    public void setData2(Object data2) {
        this.data2 = data2;
    }

    public void setType(String type) {
        this.type = type;
    }
}
