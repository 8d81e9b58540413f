/* Replacement of the old XML binding runtime (stubs/): how a bean's elements are grouped. */
package weblogic.xml.schema.binding;

public class ModelGroupCompositor {
    /**
     * Elements appear in property order; any may be left out.
     */
    public static final ModelGroupCompositor SEQUENCE = new ModelGroupCompositor();

    private ModelGroupCompositor() {}
}
