/*
 * A single shared instance whose a() builds a new RequestStageEvents on every call, with the
 * will-render, did-render and failed-to-render event types in that order.
 */
package unnamed;

public final class RenderSignalsProvider implements fdt {
  private static final RenderSignalsProvider INSTANCE = new RenderSignalsProvider();

  @Override
  public final Object a() {
    return fdz.a(
        new RequestStageEvents(RequestEvents.Event.EventType.REQUEST_WILL_RENDER,
            RequestEvents.Event.EventType.REQUEST_DID_RENDER,
            RequestEvents.Event.EventType.REQUEST_FAILED_TO_RENDER),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RenderSignalsProvider getInstance() {
    return INSTANCE;
  }
}
