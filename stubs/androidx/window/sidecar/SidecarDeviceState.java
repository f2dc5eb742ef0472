// Stand-in for a device maker's window sidecar extension (absent on every machine here): the device posture.
package androidx.window.sidecar;

public final class SidecarDeviceState {
    public int posture;
}
