/*
 * Unchecked viewer error for a file that could not be created.
 */
package unnamed;

public class FileCreationException extends ViewerException {
    public FileCreationException(){
        this("File couldn't be created");
    }
    public FileCreationException(String msg){
        super(msg);
    }
}
