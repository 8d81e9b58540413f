/* Replacement of the old XML binding runtime (stubs/): collects the components of an array. */
package weblogic.xml.schema.binding.util.runtime;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class Accumulator {
    private final Class componentClass;
    private final List values = new ArrayList();

    Accumulator(Class componentClass) {
        this.componentClass = componentClass;
    }

    public void add(Object value) {
        values.add(value);
    }

    /**
     * An array of the component class holding what was added, in order.
     */
    public Object getResult() {
        return values.toArray((Object[]) Array.newInstance(componentClass, values.size()));
    }
}
