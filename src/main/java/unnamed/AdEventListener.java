/*
 * Turns ad lifecycle callbacks into events on one shared RequestBuilder. Construction records the
 * request itself, and each load, failure, impression and click callback adds one event type.
 * Signals go through configure instead of addEvent. The click and impression handlers lock the
 * instance, so the first-click flag is read and set under one lock.
 */
package unnamed;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class AdEventListener implements AdClickListener, AdImpressionListener, AdFailedToLoadListener,
        AdLoadedListener, AdPayloadListener {
    private final RequestBuilder signals;

    @GuardedBy("this")
    private boolean impressionRecorded = false;

    /**
     * Becomes true on the first click and never goes back, so each instance records at most one
     * AD_FIRST_CLICK.
     */
    @GuardedBy("this")
    private boolean firstClickSeen = false;

    /**
     * A null request is allowed and only skips the prefetch check. AD_REQUEST is always added
     * first, then REQUEST_IS_PREFETCH when prefetch is set.
     */
    public AdEventListener(RequestBuilder signals, @Nullable RequestOptions request) {
        this.signals = signals;
        signals.addEvent(RequestEvents.Event.EventType.AD_REQUEST);
        if (request != null && request.prefetch)
            signals.addEvent(RequestEvents.Event.EventType.REQUEST_IS_PREFETCH);
    }

    @Override
    public final void onAdLoaded() {
        signals.addEvent(RequestEvents.Event.EventType.AD_LOADED);
    }

    /**
     * Codes 1 to 7 each map to a specific failure type; for example, 3 gives
     * AD_FAILED_TO_LOAD_NO_FILL. Any other int, including 0 or a negative code, falls to the
     * generic AD_FAILED_TO_LOAD.
     */
    @Override
    public final void onAdFailedToLoad(int errorCode) {
        RequestBuilder signals;
        RequestEvents.Event.EventType eventType;
        switch (errorCode) {
            case 1:
                signals = this.signals;
                eventType = RequestEvents.Event.EventType.AD_FAILED_TO_LOAD_INVALID_REQUEST;
                break;
            case 2:
                signals = this.signals;
                eventType = RequestEvents.Event.EventType.AD_FAILED_TO_LOAD_NETWORK_ERROR;
                break;
            case 3:
                signals = this.signals;
                eventType = RequestEvents.Event.EventType.AD_FAILED_TO_LOAD_NO_FILL;
                break;
            case 4:
                signals = this.signals;
                eventType = RequestEvents.Event.EventType.AD_FAILED_TO_LOAD_TIMEOUT;
                break;
            case 5:
                signals = this.signals;
                eventType = RequestEvents.Event.EventType.AD_FAILED_TO_LOAD_CANCELLED;
                break;
            case 6:
                signals = this.signals;
                eventType = RequestEvents.Event.EventType.AD_FAILED_TO_LOAD_NO_ERROR;
                break;
            case 7:
                signals = this.signals;
                eventType = RequestEvents.Event.EventType.AD_FAILED_TO_LOAD_NOT_FOUND;
                break;
            default:
                signals = this.signals;
                eventType = RequestEvents.Event.EventType.AD_FAILED_TO_LOAD;

        }
        signals.addEvent(eventType);
    }

    @Override
    public final void onAdPayloadReceived(AdPayload adPayload) {

    }

    @Override
    public final void onSignal(AdSignal signal) {
        signals.configure(new SignalEvent(signal));
    }

    @Override
    public final synchronized void onAdImpression() {
        signals.addEvent(RequestEvents.Event.EventType.AD_IMPRESSION);
    }

    @Override
    public final synchronized void onAdClicked() {
        // The check and the update happen under the method's lock, so two clicks arriving together
        // still yield one first-click event and one subsequent-click event.
        if (!firstClickSeen) {
            signals.addEvent(RequestEvents.Event.EventType.AD_FIRST_CLICK);
            firstClickSeen = true;
        } else {
            signals.addEvent(RequestEvents.Event.EventType.AD_SUBSEQUENT_CLICK);
        }
    }
}
