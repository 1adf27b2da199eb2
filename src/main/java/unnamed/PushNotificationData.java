/*
 * Holds one notification's payload as strings; the parsers in NotificationHandler fill it and
 * CampaignDialog reads it. Each setter returns this, so the parsers can build the object in one
 * chained expression. It is Serializable so it can travel as an intent extra. Every field is a
 * String, so no field needs special serialization. Numeric values such as type and
 * featureAddedInVer are kept as text and parsed where they are used.
 */
package unnamed;

import java.io.Serializable;

public class PushNotificationData implements Serializable {
    private String title;
    private String content;
    private String category;
    private String imageUrl;
    private String type;
    private String secondaryButtonName;
    private String primaryButtonName;
    /**
     * These fields are package-private, unlike the private ones above, so code in this package can
     * read them directly.
     */
    String otherAppPackageName;
    String featureClassName;
    String tutorialIndex;
    String tutorialName;
    String otherAppName;
    String appPlayStoreVer;
    String featureAddedInVer;

    public PushNotificationData setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public PushNotificationData setContent(String content) {
        this.content = content;
        return this;
    }

    public String getContent() {
        return content;
    }

    public PushNotificationData setCategory(String category) {
        this.category = category;
        return this;
    }

    public String getCategory() {
        return category;
    }

    public PushNotificationData setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public PushNotificationData setSecondaryButtonName(String secondaryButtonName) {
        this.secondaryButtonName = secondaryButtonName;
        return this;
    }

    public String getSecondaryButtonName() {
        return secondaryButtonName;
    }

    /**
     * Kept as text; CampaignDialog parses it and treats empty or non-numeric values as -1.
     */
    public PushNotificationData setType(String type) {
        this.type = type;
        return this;
    }

    public String getType() {
        return type;
    }

    public PushNotificationData setOtherAppPackageName(String otherAppPackageName) {
        this.otherAppPackageName = otherAppPackageName;
        return this;
    }

    public String getOtherAppPackageName() {
        return otherAppPackageName;
    }

    public PushNotificationData setFeatureClassName(String featureClassName) {
        this.featureClassName = featureClassName;
        return this;
    }

    public String getFeatureClassName() {
        return featureClassName;
    }

    /**
     * CampaignDialog.show may overwrite this for type 2 payloads after parsing, so the button can
     * read a different value from the parsed one.
     */
    public PushNotificationData setPrimaryButtonName(String primaryButtonName) {
        this.primaryButtonName = primaryButtonName;
        return this;
    }

    public String getPrimaryButtonName() {
        return primaryButtonName;
    }

    public PushNotificationData setTutorialName(String tutorialName) {
        this.tutorialName = tutorialName;
        return this;
    }

    public String getOtherAppName() {
        return otherAppName;
    }

    public PushNotificationData setTutorialIndex(String tutorialIndex) {
        this.tutorialIndex = tutorialIndex;
        return this;
    }

    public String getFeatureAddedInVer() {
        return featureAddedInVer;
    }

    public PushNotificationData setOtherAppName(String otherAppName) {
        this.otherAppName = otherAppName;
        return this;
    }

    public PushNotificationData setAppPlayStoreVer(String appPlayStoreVer) {
        this.appPlayStoreVer = appPlayStoreVer;
        return this;
    }

    /**
     * Compared numerically in CampaignDialog, where anything but an integer counts as -1; the
     * parsers default it to "0".
     */
    public PushNotificationData setFeatureAddedInVer(String featureAddedInVer) {
        this.featureAddedInVer = featureAddedInVer;
        return this;
    }
}
