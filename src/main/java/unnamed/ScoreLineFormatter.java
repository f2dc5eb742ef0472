package unnamed;

import java.util.function.Function;

/** Writes a score as one line of ';'-separated fields, the order TaggedHolder.loadScores reads. */
public final class ScoreLineFormatter implements Function {
    /** Kind 5 (the score line) is the only kind the app makes. */
    public ScoreLineFormatter(byte kind) {
    }

    @Override
    public Object apply(Object o) {
        ScoreRecord r = (ScoreRecord) o;
        return r.difficulty.name() + ";" + r.time + ";" + r.moves + ";" + r.score + ";" + r.hintsUsed + ";" + r.timestamp;
    }
}
