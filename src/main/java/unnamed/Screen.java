/*
 * Top-level screens; root keys each one's group by ordinal.
 */
package unnamed;

public enum Screen {
    MENU, GAME, SCORES, SETTINGS, HELP
}
