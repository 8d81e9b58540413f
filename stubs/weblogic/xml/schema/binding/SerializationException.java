/* Replacement of the old XML binding runtime (stubs/): a failure while writing a value. */
package weblogic.xml.schema.binding;

public class SerializationException extends Exception {
    public SerializationException(String message) {
        super(message);
    }

    public SerializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
