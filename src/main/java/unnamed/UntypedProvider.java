package unnamed;

import javax.inject.Provider;

/** A provider of instances, where the type of instance is irrelevant. */
public interface UntypedProvider extends Provider {}
