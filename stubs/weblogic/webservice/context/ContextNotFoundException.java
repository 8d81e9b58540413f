/* Replacement of the old web service client runtime (stubs/): no context is current on the thread. */
package weblogic.webservice.context;

public class ContextNotFoundException extends Exception {
    public ContextNotFoundException(String message) {
        super(message);
    }
}
