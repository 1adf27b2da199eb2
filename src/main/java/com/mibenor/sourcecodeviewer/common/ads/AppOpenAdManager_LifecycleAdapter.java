package com.mibenor.sourcecodeviewer.common.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Dispatches lifecycle events to the annotated methods of {@link AppOpenAdManager}.
 */
public class AppOpenAdManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenAdManager manager;

    public AppOpenAdManager_LifecycleAdapter(AppOpenAdManager manager) {
        super();
        this.manager = manager;
    }

    /**
     * ON_ANY calls are ignored because the manager has no handler for them. With a null logger
     * each handler always runs. Otherwise a handler runs only when logger.approveCall accepts its name.
     */
    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if(onAny) {
            return;
        }

        if(event == Lifecycle.Event.ON_START) {
            if((!hasLogger || logger.approveCall("onStart", 1))) {
                this.manager.onStart();
            }

            return;
        }

        if(event == Lifecycle.Event.ON_RESUME) {
            if((!hasLogger || logger.approveCall("onResume", 1))) {
                this.manager.onResume();
            }

            return;
        }

        if(event == Lifecycle.Event.ON_STOP) {
            if((!hasLogger || logger.approveCall("onStop", 1))) {
                this.manager.onStop();
            }

            return;
        }

        if(event == Lifecycle.Event.ON_PAUSE) {
            if((!hasLogger || logger.approveCall("onPause", 1))) {
                this.manager.onPause();
            }

        }
    }
}
