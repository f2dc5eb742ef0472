// Stand-in for Compose's BuildDrawCacheParams: the density and size a draw cache is built for.
package unnamed;

public interface DrawCacheParams {
    DensityScale getIntrinsicSize();

    long getUnspecifiedSize();
}
