/*
 * Unchecked viewer error signalling that no data was found.
 */
package unnamed;

public class NoDataException extends ViewerException {
    public NoDataException(){
        this("No data ");
    }
    public NoDataException(String msg){
        super(msg);
    }
}
