package unnamed;

// Stand-in for the receiver of a value that a queued slot write hands on.
public interface ValueSink {
    void accept(SinkValue value);
}
