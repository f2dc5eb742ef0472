// Stand-in for kotlinx.coroutines.flow's NO_VALUE symbol and MutableSharedFlow(extraBufferCapacity) factory.
package unnamed;

public final class Flows {
    public static final Object NO_VALUE = new Object();

    public static MutableEventFlow createEvents(int capacity) {
        return new MutableEventFlow(capacity);
    }
}
