/*
 * Gives each render action a numeric code, read through getCode.
 */
package unnamed;

public interface RenderActionCode {
    int getCode();
}
