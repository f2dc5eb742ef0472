// Stand-in for Kotlin's Collection.indices and buildList's createListBuilder()/build().
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class HitoriUiUtils {
    public static IntRange lastIndexRange(Collection items) {
        return new IntRange(0, items.size() - 1);
    }

    public static ListBuffer createDefaultBuffer() {
        return new ListBuffer();
    }

    /**
     * Unlike Kotlin's builder after build(), the buffer stays writable here, and later changes
     * show through the returned list.
     */
    public static List markPreparedAndGet(ListBuffer buffer) {
        return Collections.unmodifiableList(buffer);
    }
}
