package unnamed;

// Stand-in for kotlinx's LockFreeLinkedListNode, the base of a list's head node.
public class LinkedNode {
}
