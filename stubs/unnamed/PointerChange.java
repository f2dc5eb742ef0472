// Stand-in for Compose's PointerInputChange: a pointer now and as it was at the previous event.
package unnamed;

import java.util.List;

public record PointerChange(long id, long uptime, long position, boolean pressed, float pressure, long previousUptime,
                            long previousPosition, boolean previousPressed, int type, boolean issuesEnterExit,
                            List historical, long scrollDelta, long originalPosition, int classification) {
}
