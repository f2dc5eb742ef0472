/*
 * Stateless singleton event emitted when a game is solved.
 */
package unnamed;

public final class WinEvent {
    public static final WinEvent INSTANCE = new WinEvent();
}
