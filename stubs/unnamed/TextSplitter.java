// Stand-in for Kotlin's CharSequence.split(vararg chars) and lines().
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TextSplitter {
    /** Splits at any of separators; with none given, splits into lines (\n, \r\n or \r). */
    public static List split(CharSequence text, char[] separators) {
        ArrayList parts = new ArrayList();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            boolean hit = separators.length == 0 ? c == '\n' || c == '\r' : new String(separators).indexOf(c) >= 0;
            if (hit) {
                parts.add(text.subSequence(start, i).toString());
                if (separators.length == 0 && c == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n') {
                    i++;
                }
                start = i + 1;
            }
        }
        parts.add(text.subSequence(start, text.length()).toString());
        return parts;
    }
}
