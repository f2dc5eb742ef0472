/*
 * Reads and writes Sidecar device state and window layout values across library versions. Each
 * accessor first uses the public field and, when the running library lacks it (NoSuchFieldError),
 * falls back to a getter or setter found by reflection. Reflection failures are absorbed:
 * setPosture then does nothing, getPosture returns 0 and getDisplayFeatures returns an empty list.
 */
package unnamed;

import androidx.window.sidecar.SidecarDeviceState;
import androidx.window.sidecar.SidecarWindowLayoutInfo;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public abstract class SidecarCompat {
    public static void setPosture(SidecarDeviceState sidecarDeviceState, int posture) {
        try {
            sidecarDeviceState.posture = posture;
        } catch (NoSuchFieldError fieldError) {
            try {
                // The posture is boxed to match the setPosture(int) signature, which is looked up
                // with Integer.TYPE.
                SidecarDeviceState.class.getMethod("setPosture", Integer.TYPE).invoke(sidecarDeviceState, posture);
            } catch (NoSuchMethodException ignored) {
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException ignored) {
            }
        }
    }

    public static int getPosture(SidecarDeviceState sidecarDeviceState) {
        try {
            return sidecarDeviceState.posture;
        } catch (NoSuchFieldError fieldError) {
            try {
                Object invoke = SidecarDeviceState.class.getMethod("getPosture", new Class[0]).invoke(sidecarDeviceState, new Object[0]);
                return ((Integer) invoke).intValue();
            } catch (NoSuchMethodException ignored) {
                return 0;
            } catch (IllegalAccessException ignored) {
                return 0;
            } catch (InvocationTargetException ignored) {
                return 0;
            }
        }
    }

    public static int getNormalizedPosture(SidecarDeviceState sidecarDeviceState) {
        int posture = getPosture(sidecarDeviceState);
        // Postures outside 0 to 4 map to 0, so 7 or -1 give 0 while 3 stays 3.
        if (posture < 0 || posture > 4) {
            return 0;
        }
        return posture;
    }

    public static List getDisplayFeatures(SidecarWindowLayoutInfo sidecarWindowLayoutInfo) {
        try {
            List list = sidecarWindowLayoutInfo.displayFeatures;
            // A null field yields the shared empty list, so callers of this path get a list rather
            // than null.
            return list == null ? EmptyList.INSTANCE : list;
        } catch (NoSuchFieldError fieldError) {
            try {
                Object invoke = SidecarWindowLayoutInfo.class.getMethod("getDisplayFeatures", new Class[0]).invoke(sidecarWindowLayoutInfo, new Object[0]);
                return (List) invoke;
            } catch (NoSuchMethodException ignored) {
                return EmptyList.INSTANCE;
            } catch (IllegalAccessException ignored) {
                return EmptyList.INSTANCE;
            } catch (InvocationTargetException ignored) {
                return EmptyList.INSTANCE;
            }
        }
    }
}
