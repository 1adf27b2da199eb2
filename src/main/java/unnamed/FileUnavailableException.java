/*
 * Unchecked viewer error for a file that is not available.
 */
package unnamed;

public class FileUnavailableException extends ViewerException {
    public FileUnavailableException(){
        this("File not available");
    }
    public FileUnavailableException(String msg){
        super(msg);
    }
}
