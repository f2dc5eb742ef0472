// Stand-in for Compose's Paragraph: one laid-out paragraph of a multi-paragraph text.
package unnamed;

public interface TextParagraph {
}
