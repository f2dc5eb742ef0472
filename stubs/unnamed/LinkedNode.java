// Stand-in for kotlinx's LockFreeLinkedListNode, the base of a list's head node.
package unnamed;

public class LinkedNode {
}
