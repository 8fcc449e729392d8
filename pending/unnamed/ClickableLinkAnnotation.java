/*
 * A link annotation identified by a string tag with optional styles. Equality and hashing use both
 * fields, while the text form shows only the tag.
 */
package unnamed;

public final class ClickableLinkAnnotation extends LinkAnnotationBase {
    public final String tag;
    public final LinkStyles styles;

    public ClickableLinkAnnotation(String tag, LinkStyles styles) {
        this.tag = tag;
        this.styles = styles;
    }

    @Override
    public final LinkStyles getStyles() {
        return this.styles;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClickableLinkAnnotation)) {
            return false;
        }
        ClickableLinkAnnotation clickableLinkAnnotation = (ClickableLinkAnnotation) other;
        // tag is dereferenced directly, so it must not be null; styles may be null and goes
        // through the null-tolerant comparison helper.
        return this.tag.equals(clickableLinkAnnotation.tag) && UiHelpers.objectsEqual(this.styles, clickableLinkAnnotation.styles);
    }

    @Override
    public final int hashCode() {
        // For a tag hash of 1 and null styles, the result is (31 + 0) * 31 = 961.
        int hashCode = this.tag.hashCode() * 31;
        LinkStyles styles = this.styles;
        return (hashCode + (styles != null ? styles.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        return "LinkAnnotation.Clickable(tag=" + this.tag + ")";
    }
}
