package unnamed;

// Stand-in for a value that a queued slot write hands to a ValueSink.
public interface SinkValue {
}
