// Stand-in for Compose's PointerInputData kept between events: last uptime, screen position, pressed.
package unnamed;

public final class PointerRecord {
    public final long uptime;
    public final long positionOnScreen;
    public final boolean down;

    public PointerRecord(long uptime, long positionOnScreen, boolean down) {
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.down = down;
    }
}
