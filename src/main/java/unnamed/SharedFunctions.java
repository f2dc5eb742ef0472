/*
 * Static helpers in two groups. The first three treat a single ContextEntry as a one-entry context
 * and merge two contexts into one keyed map. The last two draw padded lines of text styled from
 * the composer's theme.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SharedFunctions {
    /** A single context entry answers for its own key only. */
    public static CoroutineContext getElement(ContextEntry element, ContextKey key) {
        return element.getKey() == key ? element : null;
    }

    /**
     * Removing the entry's own key leaves the empty context, while any other key leaves the entry
     * as it was.
     */
    public static CoroutineContext minusElement(ContextEntry element, ContextKey key) {
        return element.getKey() == key ? CombinedContext.EMPTY : element;
    }

    /** Right's entries replace left's under the same key. */
    public static CoroutineContext plusElement(CoroutineContext left, CoroutineContext right) {
        // A LinkedHashMap keeps the position of a key's first insertion even when a later put
        // replaces its value, so left's keys keep their order but hold right's entries.
        LinkedHashMap<ContextKey, ContextEntry> entries = new LinkedHashMap<>();
        BinaryFunction put = (acc, entry) -> entries.put(((ContextEntry) entry).getKey(), (ContextEntry) entry);
        // The fold's accumulator is ignored; both folds only feed the shared map, and left goes
        // first so that right wins.
        left.fold(put, null);
        right.fold(put, null);
        return CombinedContext.of(entries);
    }

    public static void sectionTitle(String title, UiComposer composer, int flags) {
        TextViews.text(title, PaddingModifiers.padding(BlankModifier.INSTANCE, 0f, 16f, 0f, 4f, 5), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, Screens.theme(composer).typography.title, composer, 6, 0, 131068);
    }

    public static void bulletText(String text, UiComposer composer, int flags) {
        // Adds the bullet prefix and passes no style, unlike sectionTitle, which uses the theme's
        // title typography.
        TextViews.text("•  " + text, PaddingModifiers.padding(BlankModifier.INSTANCE, 8f, 2f, 0f, 2f, 4), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262140);
    }
}
