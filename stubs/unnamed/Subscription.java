// Stand-in for one (state, channel) pair a multi-channel observer manager watches.
package unnamed;

public record Subscription(Object state, Channel channel) {
}
