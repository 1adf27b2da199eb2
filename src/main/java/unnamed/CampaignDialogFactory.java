/*
 * Builds the CampaignDialog binding from an AppModule kept in a final field.
 */
package unnamed;

/**
 * Supplies CampaignDialog through provideCampaignDialog. Every provide() and get() calls the
 * module again.
 */
public final class CampaignDialogFactory implements javax.inject.Provider<CampaignDialog> {
  private final AppModule module;

  public CampaignDialogFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Does the same as calling the constructor.
   */
  public static CampaignDialogFactory create(AppModule module) {
    return new CampaignDialogFactory(module);
  }

  public CampaignDialog provide() {
    return Preconditions.checkNotNull(
        module.provideCampaignDialog(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CampaignDialog get() {
    return provide();
  }
}
