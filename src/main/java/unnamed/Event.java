package unnamed;

/**
 * Marker for the events a BaseMvpPresenter handles and an MvpView receives back.
 */
public interface Event {
}
