/*
 * Two nested key sets, each appending "RemoteConfig" or "AdUnitJson" to its own tag.
 */
package unnamed;

public interface Keys {

    interface PrimaryKeys {
        /**
         * Set by a method call, so tag and the keys built from it aren't compile-time constants.
         */
        String tag = tagValue();

        private static String tagValue() {
            return "idt$b";
        }

        String remoteConfigKey = tag + "RemoteConfig";
        String adUnitJsonKey = tag + "AdUnitJson";
    }

    interface SecondaryKeys {
        String tag = tagValue();

        private static String tagValue() {
            return "idt$a";
        }

        String remoteConfigKey = tag + "RemoteConfig";
        String adUnitJsonKey = tag + "AdUnitJson";
    }

}
