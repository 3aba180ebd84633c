/*
 * Unchecked exception that carries a message and, through the second constructor, a cause.
 */
package unnamed;

public class AppRuntimeException extends RuntimeException  {
    public AppRuntimeException(String message){
        super(message);
    }

    public AppRuntimeException(String message, Throwable throwable, int i) {
        super(message,throwable);
    }

}
