package com.mibenor.sourcecodeviewer.common.ads;

import unnamed.ci;
import unnamed.th;
import unnamed.uh;
import unnamed.yh;

/**
 * Dispatches lifecycle events to the annotated methods of {@link AppOpenAdManager}.
 */
public class AppOpenAdManager_LifecycleAdapter implements th {
    public final AppOpenAdManager manager;

    public AppOpenAdManager_LifecycleAdapter(AppOpenAdManager manager) {
        super();
        this.manager = manager;
    }

    /**
     * ON_ANY calls are ignored because the manager has no handler for them. With a null logger
     * each handler always runs. Otherwise a handler runs only when logger.a accepts its name.
     */
    @Override
    public void a(yh owner, uh.b event, boolean onAny, ci logger) {
        boolean hasLogger = logger != null;
        if(onAny) {
            return;
        }

        if(event == uh.b.ON_START) {
            if((!hasLogger || logger.a("onStart", 1))) {
                this.manager.onStart();
            }

            return;
        }

        if(event == uh.b.ON_RESUME) {
            if((!hasLogger || logger.a("onResume", 1))) {
                this.manager.onResume();
            }

            return;
        }

        if(event == uh.b.ON_STOP) {
            if((!hasLogger || logger.a("onStop", 1))) {
                this.manager.onStop();
            }

            return;
        }

        if(event == uh.b.ON_PAUSE) {
            if((!hasLogger || logger.a("onPause", 1))) {
                this.manager.onPause();
            }

        }
    }
}
