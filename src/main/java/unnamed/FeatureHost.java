package unnamed;

import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

/**
 * Only holds injected fields; the constructor fills them from the app component.
 */
public class FeatureHost {

    @Inject
    RemoteConfigReader remoteValues;

    @Inject
    AppSettings prefs;

    @Inject
    DialogHelper eventTracker;

    @Inject
    BillingHelper adConfig;

    public FeatureHost() {

        AppClass.getComponent().inject(this);
    }

}
