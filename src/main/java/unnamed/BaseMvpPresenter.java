package unnamed;

import android.os.Bundle;

/**
 * BaseMvpPresenter<Q extends Event, UA extends RenderActionCode>
 * @param <Q> Q is the event type, passed back as second parameter in EventCallback.
 * @param <UA> UA is the action type, passed back as second parameter in ResultCallback
 *          and as first parameter in its error callback.
 */
public interface BaseMvpPresenter<Q extends Event, UA extends RenderActionCode> {
    void dispatchEvent(Q event, EventCallback callback);
    /**
     * containerData carries the action arguments. PdfPageRenderer reads "file" and "index" from
     * it.
     */
    void dispatchAction(UA action, Bundle containerData, ResultCallback callback);
    interface EventCallback<M extends BaseMvpPresenter, Q extends Event> {
        void onEventHandled(M model, Q event);
    }

    /**
     * Success passes the presenter itself, so the receiver can read results such as
     * getCurrentPage.
     */
    interface ResultCallback<M extends BaseMvpPresenter, UA extends RenderActionCode> {
        void onActionSuccess(M model, UA action);
        void onActionError(UA action,Throwable error);
    }

}
