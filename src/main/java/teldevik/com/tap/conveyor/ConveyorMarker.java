/*
 * An empty public class with no fields or methods.
 */
package teldevik.com.tap.conveyor;

public class ConveyorMarker {
}
