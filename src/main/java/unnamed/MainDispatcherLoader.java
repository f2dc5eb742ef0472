/*
 * Chooses the DelaySource stored in the static dispatcher field once, at class load. The choice
 * depends on a system property and on whether MainLoader offers a non-null dispatcher, and the
 * fallback executor is used otherwise.
 */
package unnamed;

public abstract class MainDispatcherLoader {
    public static final DelaySource dispatcher;

    static {
        String property = null;
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {}
        DelaySource chosen;
        // The main dispatcher is only used when the property is explicitly true
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            chosen = FallbackExecutor.INSTANCE;
        } else {
            chosen = MainLoader.dispatcher;
            if (chosen == null) {
                chosen = FallbackExecutor.INSTANCE;
            }
        }
        dispatcher = chosen;
    }
}
