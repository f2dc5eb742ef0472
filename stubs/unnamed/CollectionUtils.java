// Stand-in for Kotlin's collection helpers: toList, toSet, plus, joinToString, collectionSizeOrDefault.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.StringJoiner;
import java.util.function.Function;

public final class CollectionUtils {
    public static List toList(Collection items) {
        // Always a new mutable ArrayList, unlike Kotlin, which gives emptyList() for none and a
        // read-only one-element list for one.
        return new ArrayList(items);
    }

    public static Set toSet(Collection items) {
        return new LinkedHashSet(items);
    }

    public static ArrayList plusElement(Collection items, Object element) {
        ArrayList result = new ArrayList(items);
        result.add(element);
        return result;
    }

    /** mask bits 2 and 4 mark prefix and postfix as defaulted (empty). */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function transform, int mask) {
        StringJoiner joiner = new StringJoiner(separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix);
        for (Object item : items) {
            // A null transform throws here, unlike Kotlin, which then appends each element itself.
            joiner.add((CharSequence) transform.apply(item));
        }
        return joiner.toString();
    }

    public static int sizeOrDefault(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
