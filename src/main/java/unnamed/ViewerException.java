/*
 * Root of the viewer exceptions; as a RuntimeException, it needs no throws clause.
 */
package unnamed;

public class ViewerException extends RuntimeException{
    public ViewerException(){
    }
    public ViewerException(String message){
        super(message);
    }
}
