/*
 * ViewerException subtype with only an implicit constructor, so its message is null.
 */
package unnamed;

public class UnknownViewerException extends ViewerException {
}
