/*
 * Builds the BillingHelper binding from an AppModule that the factory holds for its whole life.
 */
package unnamed;

/**
 * Supplies BillingHelper through provideBillingHelper. Every provide() and get() calls the module
 * again.
 */
public final class BillingHelperFactory implements javax.inject.Provider<BillingHelper> {
  private final AppModule module;

  public BillingHelperFactory(AppModule module) {
    this.module = module;
  }

  public static BillingHelperFactory create(AppModule module) {
    return new BillingHelperFactory(module);
  }

  public BillingHelper provide() {
    return Preconditions.checkNotNull(
        module.provideBillingHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BillingHelper get() {
    return provide();
  }
}
