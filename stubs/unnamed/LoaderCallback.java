// Stand-in for emoji2's MetadataRepoLoaderCallback.
package unnamed;

public interface LoaderCallback {
    void onLoaded(Object repo);

    void onFailed(Throwable cause);
}
