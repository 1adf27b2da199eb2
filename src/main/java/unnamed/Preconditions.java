package unnamed;

/**
 * Null checks used by the dependency injection code.
 */
public final class Preconditions {
  /**
   * Static helpers only; no instances.
   */
  private Preconditions() {}

  /** Returns its argument if it is non-null; throws a {@link NullPointerException} otherwise. */
  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  /**
   * Returns its argument if it is non-null; otherwise throws a {@link NullPointerException}
   * with {@code errorMesage} as its message.
   */
  public static <T> T checkNotNull(T reference, String errorMesage) {
    if (reference == null) {
      throw new NullPointerException(errorMesage);
    }
    return reference;
  }

  /**
   * Ensures that an object's reference is not null.
   *
   * <p>If the reference is null, a {@link NullPointerException} is thrown whose message is formed
   * by replacing the single "%s" in {@code errorMessageTemplate} with {@code errorMessageArg}.
   * The template must contain exactly one "%s".
   *
   * @param reference an object reference
   * @param errorMessageTemplate a template for the exception message should the check fail. The
   *     format specifier is %s.
   * @param errorMessageArg the object inserted into the message; a {@link Class} is shown by its
   *     canonical name
   * @return the non-null reference that was validated
   */
  public static <T> T checkNotNull(
      T reference, String errorMessageTemplate, Object errorMessageArg) {
    // The template is validated only when reference is null, so a malformed template passes
    // unnoticed for non-null references.
    if (reference == null) {
      // A bad template throws IllegalArgumentException instead of NullPointerException, and a null
      // template fails on contains.
      if (!errorMessageTemplate.contains("%s")) {
        throw new IllegalArgumentException("errorMessageTemplate has no format specifiers");
      }
      int first = errorMessageTemplate.indexOf("%s");
      int last = errorMessageTemplate.lastIndexOf("%s");
      // contains already passed, so equal indexes mean exactly one "%s"; "%s%s" gives 0 and 2.
      if (first != last) {
        throw new IllegalArgumentException("errorMessageTemplate has more than one format specifier");
      }
      String message = errorMessageArg instanceof Class<?>
          ? ((Class<?>) errorMessageArg).getCanonicalName()
          : String.valueOf(errorMessageArg);
      // "%s is null" with String.class yields "java.lang.String is null"; a null argument yields
      // "null is null".
      throw new NullPointerException(errorMessageTemplate.replace("%s", message));
    }
    return reference;
  }
}
