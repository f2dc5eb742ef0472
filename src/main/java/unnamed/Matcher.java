/*
 * Builds the per-level leaderboards the scores screen lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class Matcher {
    /** One difficulty's records, best first for kind (highest score, or shortest time), at most ten. */
    public static List collectMatches(List scores, GameDifficulty difficulty, ScoreKind kind) {
        ArrayList matches = new ArrayList();
        for (Object o : scores) {
            if (((ScoreRecord) o).difficulty == difficulty) {
                matches.add(o);
            }
        }
        // Negating the score sorts highest first; List.sort is stable, so ties keep their stored
        // order.
        Comparator<Object> order = kind == ScoreKind.BY_SCORE
                ? Comparator.comparingInt(o -> -((ScoreRecord) o).score)
                : Comparator.comparingLong(o -> ((ScoreRecord) o).time);
        matches.sort(order);
        // Copies the sublist, so the result does not depend on the list being sorted.
        return new ArrayList(matches.subList(0, Math.min(10, matches.size())));
    }
}
