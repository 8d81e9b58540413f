/* Replacement of the old XML binding runtime (stubs/): the state of one write; none is kept. */
package weblogic.xml.schema.binding;

public class SerializationContext {
}
