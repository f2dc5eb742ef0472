// Stand-in for Kotlin's Collection.toIntArray() and List.takeLast(n).
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListUtils {
    public static int[] toIntArray(Collection values) {
        int[] result = new int[values.size()];
        int i = 0;
        for (Object v : values) {
            result[i++] = ((Number) v).intValue();
        }
        return result;
    }

    public static List takeLast(int n, List list) {
        return new ArrayList(list.subList(Math.max(0, list.size() - n), list.size()));
    }
}
