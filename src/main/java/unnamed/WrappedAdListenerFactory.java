/*
 * Each a() call wraps the current value from targetProvider in a new WrappedAdListener. The result
 * is returned directly, without passing through fdz.a.
 */
package unnamed;

public final class WrappedAdListenerFactory implements fdt {
  private final feg<AdListenerTarget> targetProvider;

  private WrappedAdListenerFactory(feg<AdListenerTarget> targetProvider) {
    this.targetProvider = targetProvider;
  }

  @Override
  public final Object a() {
    return new WrappedAdListener(targetProvider.a());
  }

  public static WrappedAdListenerFactory create(feg<AdListenerTarget> targetProvider) {
    return new WrappedAdListenerFactory(targetProvider);
  }
}
