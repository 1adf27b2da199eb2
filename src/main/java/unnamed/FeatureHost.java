/*
 * Holds injected settings, remote values and helpers for other code to use. The constructor fills
 * every injected field through the app component.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

public class FeatureHost {

    @Inject
    public RemoteConfigReader remoteValues;

    @Inject
    public AppSettings prefs;

    @Inject
    DialogHelper eventTracker;

    @Inject
    BillingHelper adConfig;

    public FeatureHost() {

        AppClass.getComponent().inject(this);
    }

}
