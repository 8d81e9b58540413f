/* Replacement of the old XML binding runtime (stubs/): the Java side of an XML type; none is kept. */
package weblogic.xml.schema.binding;

public class SchemaContext {
}
