/* Replacement of the old XML binding runtime (stubs/): makes accumulators. */
package weblogic.xml.schema.binding.util.runtime;

public class AccumulatorFactory {
    public static Accumulator createAccumulator(Class componentClass) {
        return new Accumulator(componentClass);
    }
}
