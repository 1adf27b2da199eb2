/*
 * Holds four values captured at construction and writes them into a RequestData when apply runs:
 * intValue goes to clientInfo.number, stringValue to adUnit.id, settings to adUnit.settings and
 * extra to tag.
 */
package unnamed;

final class ConfigSetter implements SettingsAction {
    private final int intValue;
    private final String stringValue;
    private final RequestSettings settings;
    private final String extra;

    ConfigSetter(int intValue, String stringValue, RequestSettings settings, String extra) {
        this.intValue = intValue;
        this.stringValue = stringValue;
        this.settings = settings;
        this.extra = extra;
    }

    @Override
    public final void apply(RequestData builder) {
        int intValue = this.intValue;
        String stringValue = this.stringValue;
        RequestSettings settings = this.settings;
        String extra = this.extra;

        // apply assigns into the existing clientInfo and adUnit objects, so both must be non-null.
        builder.clientInfo.number = intValue;
        builder.adUnit.id = stringValue;
        builder.adUnit.settings = settings;
        builder.tag = extra;
    }
}
