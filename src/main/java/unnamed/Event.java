package unnamed;

/**
 * Marker for the events a BaseMvpPresenter handles and an MvpModel receives back.
 */
public interface Event {
}
