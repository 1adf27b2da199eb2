/*
 * Pairs debug and release AdUnitIds. Nothing here assigns them, so both getters return null unless
 * reflection fills the private fields.
 */
package unnamed;

public class BuildAdConfigs {
    private AdUnitIds debug;
    private AdUnitIds release;

    public AdUnitIds getDebug() {
        return this.debug;
    }

    public AdUnitIds getRelease() {
        return this.release;
    }
}
