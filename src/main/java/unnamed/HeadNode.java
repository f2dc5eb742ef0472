/*
 * Linked-list node whose only added behavior is printing as <Head>.
 */
package unnamed;

public final class HeadNode extends LinkedNode {
    @Override
    public final String toString() {
        return "<Head>";
    }
}
