/*
 * Each a() call runs AdServices.prepare() first and then returns StringSource.read(), so the read
 * always comes after preparation.
 */
package unnamed;

public final class StringValueProvider implements fdt {
  private static final StringValueProvider INSTANCE = new StringValueProvider();

  @Override
  public final Object a() {
    AdServices.prepare();
    return fdz.a(StringSource.read(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StringValueProvider getInstance() {
    return INSTANCE;
  }
}
