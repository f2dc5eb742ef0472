// Stand-in for the EmojiCompat.InitCallback Compose's EmojiCompatStatus registers: sets its state true once loaded.
package unnamed;

public final class FontLoadedCallback {
    public final MutableState loaded;

    public FontLoadedCallback(MutableState loaded, TaggedHolder owner) {
        this.loaded = loaded;
    }

    public void onInitialized() {
        loaded.setValue(Boolean.TRUE);
    }
}
