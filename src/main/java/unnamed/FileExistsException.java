/*
 * Unchecked viewer error signalling that a file already exists.
 */
package unnamed;

public class FileExistsException extends ViewerException {
    public FileExistsException(){
        this("File already exists!");
    }
    public FileExistsException(String msg){
        super(msg);
    }
}
