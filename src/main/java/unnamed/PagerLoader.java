package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

/**
 * Connects a presenter (such as PdfPageRenderer) to the view that shows its results (such as
 * PdfPagerFragment). The view asks for actions through the BundleCallback it is given; the
 * presenter's results come back to the view's onCommand, onResult and onError.
 */
public class PagerLoader<M extends BaseMvpPresenter<Q, UA>, Q extends Event, UA extends RenderActionCode> {
    private final M presenter;
    private final MvpView<M, Q, UA> view;
    private final List<UA> actions;
    private final Q[] events;

    public PagerLoader(M presenter, MvpView<M, Q, UA> view, UA[] actions, Q[] events) {
        this.presenter = presenter;
        this.view = view;
        this.actions = Arrays.asList(actions);
        this.events = events;
    }

    /**
     * Hands the view its callback first, then sends every event to the presenter. Each handled
     * event reaches the view's onCommand, which may request actions right away.
     */
    public void load() {
        final BaseMvpPresenter.ResultCallback<M, UA> resultCallback = new BaseMvpPresenter.ResultCallback<M, UA>() {
            @Override
            public void onActionSuccess(M model, UA action) {
                view.onResult(model, action);
            }

            @Override
            public void onActionError(UA action, Throwable error) {
                view.onError(presenter, action, error);
            }
        };
        view.setCallback(new MvpView.BundleCallback<UA>() {
            @Override
            public void onBundleReceived(UA action, Bundle bundle) {
                // Only the actions this loader was given reach the presenter.
                if (actions.contains(action)) {
                    presenter.dispatchAction(action, bundle, resultCallback);
                }
            }
        });
        for (Q event : events) {
            presenter.dispatchEvent(event, new BaseMvpPresenter.EventCallback<M, Q>() {
                @Override
                public void onEventHandled(M model, Q handledEvent) {
                    view.onCommand(model, handledEvent);
                }
            });
        }
    }
}
