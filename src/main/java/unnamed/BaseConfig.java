/*
 * Empty base type that AppUpdateConfig extends; it adds no fields or behavior.
 */
package unnamed;

public class BaseConfig {
}
