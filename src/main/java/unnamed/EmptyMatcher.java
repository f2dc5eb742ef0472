/*
 * Matcher subtype with one shared instance in INSTANCE and no members.
 */
package unnamed;

public final class EmptyMatcher extends Matcher {
    public static final EmptyMatcher INSTANCE = new EmptyMatcher();
}
