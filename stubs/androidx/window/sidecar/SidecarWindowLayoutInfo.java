// Stand-in for a device maker's window sidecar extension (absent on every machine here): the display features.
package androidx.window.sidecar;

import java.util.List;

public final class SidecarWindowLayoutInfo {
    public List displayFeatures;
}
