package unnamed;

public final class KeyframeInfo {
    public Series vectorValue;
    public Cancellable easing;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KeyframeInfo)) return false;
        KeyframeInfo that = (KeyframeInfo) other;
        return UiHelpers.objectsEqual(this.vectorValue, that.vectorValue)
                && UiHelpers.objectsEqual(this.easing, that.easing);
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null. The result is (h(vectorValue)*31 + h(easing))*31.
        int result = vectorValue.hashCode();
        return (result * 31 + easing.hashCode()) * 31;
    }

    @Override
    public String toString() {
        // arcMode is fixed text with no field behind it.
        return "VectorizedKeyframeSpecElementInfo(vectorValue=" + vectorValue + ", easing=" + easing + ", arcMode=ArcMode(value=0))";
    }
}
