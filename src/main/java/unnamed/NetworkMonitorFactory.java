package unnamed;

/**
 * Supplies BillingHelper through provideNetworkMonitor. Every provide() and get() calls the module
 * again.
 */
public final class NetworkMonitorFactory implements javax.inject.Provider<BillingHelper> {
  private final AppModule module;

  public NetworkMonitorFactory(AppModule module) {
    this.module = module;
  }

  public static NetworkMonitorFactory create(AppModule module) {
    return new NetworkMonitorFactory(module);
  }

  public BillingHelper provide() {
    return Preconditions.checkNotNull(
        module.provideNetworkMonitor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BillingHelper get() {
    return provide();
  }
}
