package unnamed;

import com.google.firebase.database.FirebaseDatabase;

/**
 * Supplies FirebaseDatabase through provideVersionInfo, which asks
 * FirebaseDatabase.getInstance on each call.
 */
public final class VersionInfoFactory implements javax.inject.Provider<FirebaseDatabase> {
  private final AppModule module;

  public VersionInfoFactory(AppModule module) {
    this.module = module;
  }

  public static VersionInfoFactory create(AppModule module) {
    return new VersionInfoFactory(module);
  }

  public FirebaseDatabase provide() {
    return Preconditions.checkNotNull(
        module.provideVersionInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FirebaseDatabase get() {
    return provide();
  }
}
