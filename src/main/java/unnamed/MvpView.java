package unnamed;

import android.os.Bundle;

/**
 * MvpView<M, Q extends Event, UA extends RenderActionCode>
 * @param <M> model class
 * @param <Q> events supported by the model
 * @param <UA> actions supported by the model
 */
public interface MvpView<M, Q extends Event, UA extends RenderActionCode> {
    /**
     * Receives a Bundle for each action.
     */
    void setCallback(BundleCallback callback);

    interface BundleCallback<UA extends RenderActionCode> {
        void onBundleReceived(UA action, Bundle model);
    }

    void onCommand(M model, Q event);
    /**
     * Called with the model after a successful action. onError covers failures.
     */
    void onResult(M model, UA action);
    void onError(M model, UA action, Throwable e);
}
