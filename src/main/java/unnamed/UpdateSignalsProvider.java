/*
 * A single shared instance whose a() returns a new RequestStageEvents on each call, holding the
 * will-update, did-update and failed-to-update signals event types in that order.
 */
package unnamed;

public final class UpdateSignalsProvider implements fdt {
  private static final UpdateSignalsProvider INSTANCE = new UpdateSignalsProvider();

  @Override
  public final Object a() {
    return fdz.a(
        new RequestStageEvents(RequestEvents.Event.EventType.REQUEST_WILL_UPDATE_SIGNALS,
            RequestEvents.Event.EventType.REQUEST_DID_UPDATE_SIGNALS,
            RequestEvents.Event.EventType.REQUEST_FAILED_TO_UPDATE_SIGNALS),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UpdateSignalsProvider getInstance() {
    return INSTANCE;
  }
}
