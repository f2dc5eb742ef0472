// Stand-in for Compose's EmojiCompatStatusDelegate: whether the emoji font has loaded, as state.
package unnamed;

public interface FontLoadStatus {
}
