// Stand-in for emoji2's MetadataRepoLoader: loads the emoji font and reports to the callback.
package unnamed;

public interface MetadataLoader {
    void load(LoaderCallback callback);
}
