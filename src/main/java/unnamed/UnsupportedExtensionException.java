/*
 * Unchecked viewer error for an unsupported file extension, with a default message.
 */
package unnamed;

public class UnsupportedExtensionException extends ViewerException{
    public UnsupportedExtensionException(){
        this("File Extension not supported");
    }
    public UnsupportedExtensionException(String msg){
        super(msg);
    }
}
