/*
 * Assembles a new RequestBuilder on each a() call. It wraps the Context in a RequestContext,
 * converts the AdSettings into a RequestSettings, and passes every value to the builder through a
 * ConfigSetter given to configure.
 */
package unnamed;

import android.content.Context;

public final class RequestFactory implements fdt {
  private final feg<Context> context;
  private final feg<String> adUnitId;
  private final feg<AdSettings> settingsProvider;
  private final feg<Integer> intProvider;
  private final feg<String> stringProvider;

  private RequestFactory(
      feg<Context> context,
      feg<String> adUnitId,
      feg<AdSettings> settingsProvider,
      feg<Integer> intProvider,
      feg<String> stringProvider) {
    this.context = context;
    this.adUnitId = adUnitId;
    this.settingsProvider = settingsProvider;
    this.intProvider = intProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public final Object a() {
      Context context = this.context.a();
      String adUnitId = this.adUnitId.a();
      AdSettings settings = settingsProvider.a();
      // The Integer is unboxed here, so a null value throws NullPointerException.
      int intValue = intProvider.a();
      String stringValue = stringProvider.a();

      RequestContext rc = new RequestContext(context);
      RequestBuilder builder = new RequestBuilder(rc);

      RequestSettings rs = new RequestSettings();
      rs.primaryValue = settings.primaryValue;
      rs.secondaryValue = settings.secondaryValue;
      // Gives 0 when settings.enabled is true and 2 otherwise.
      rs.mode = settings.enabled ? 0 : 2;

      // Argument order matters: adUnitId lands in adUnit.id and stringValue in tag, per
      // ConfigSetter.apply.
      SettingsAction action = new ConfigSetter(intValue, adUnitId, rs, stringValue);
      builder.configure(action);

      return fdz.a(builder, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RequestFactory create(
      feg<Context> context,
      feg<String> adUnitId,
      feg<AdSettings> settingsProvider,
      feg<Integer> intProvider,
      feg<String> stringProvider) {
    return new RequestFactory(context, adUnitId, settingsProvider, intProvider, stringProvider);
  }
}
