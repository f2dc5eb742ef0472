/*
 * Immutable record of where one TextParagraph sits inside a larger text: its character range, its
 * line range, and its vertical top and bottom. toParagraphIndex turns a whole-text character
 * offset into an offset local to this paragraph. equals and hashCode cover all seven fields.
 */
package unnamed;

public final class ParagraphInfo {
    public final TextParagraph paragraph;
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;
    public final float top;
    public final float bottom;

    public ParagraphInfo(TextParagraph paragraph, int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }

    /**
     * The value from RangeMath.clamp(i, start, end) is shifted down by start. With start 10 and
     * end 25, a clamped value of 10 gives 0 and one of 25 gives 15.
     */
    public final int toParagraphIndex(int i) {
        int end = this.endIndex;
        int start = this.startIndex;
        return RangeMath.clamp(i, start, end) - start;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ParagraphInfo)) {
                return false;
            }
            ParagraphInfo paragraphInfo = (ParagraphInfo) obj;
            // The paragraph is matched by identity and the floats go through Float.compare, so NaN
            // equals NaN but 0.0f and -0.0f differ.
            if (this.paragraph != paragraphInfo.paragraph || this.startIndex != paragraphInfo.startIndex || this.endIndex != paragraphInfo.endIndex || this.startLineIndex != paragraphInfo.startLineIndex || this.endLineIndex != paragraphInfo.endLineIndex || Float.compare(this.top, paragraphInfo.top) != 0 || Float.compare(this.bottom, paragraphInfo.bottom) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The paragraph's hashCode starts the HashMixer chain; identity-equal paragraphs yield
        // equal hashes, which keeps this consistent with equals.
        return Float.hashCode(this.bottom) + HashMixer.mixFloat(this.top, HashMixer.mixInt(this.endLineIndex, HashMixer.mixInt(this.startLineIndex, HashMixer.mixInt(this.endIndex, HashMixer.mixInt(this.startIndex, this.paragraph.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "ParagraphInfo(paragraph=" + this.paragraph + ", startIndex=" + this.startIndex + ", endIndex=" + this.endIndex + ", startLineIndex=" + this.startLineIndex + ", endLineIndex=" + this.endLineIndex + ", top=" + this.top + ", bottom=" + this.bottom + ")";
    }
}
