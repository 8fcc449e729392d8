/*
 * Font weight as a value, equal to and ordered by its int weight alone. The constructor stores the
 * weight and rejects values outside 1 to 1000. The static block builds the nine weights from 100
 * to 900 and exposes 400, 500, 600 and 700 as normal, medium, semiBold and bold.
 */
package unnamed;

public final class FontWeight implements Comparable {
    public static final FontWeight semiBold;
    public static final FontWeight normal;
    public static final FontWeight medium;
    public static final FontWeight bold;
    public final int weight;

    @Override
    public final String toString() {
        return "FontWeight(weight=" + this.weight + ")";
    }

    public FontWeight(int weight) {
        this.weight = weight;
        // Valid weights are 1 to 1000 inclusive. Values outside this range are reported through
        // an IllegalArgumentException.
        if (!(1 <= weight && weight < 1001)) {
            throw new IllegalArgumentException("Font weight can be in range [1, 1000]. Current value: " + weight);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontWeight)) {
            return false;
        }
        int otherWeight = ((FontWeight) obj).weight;
        return this.weight == otherWeight;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the weight itself, so equal weights hash alike, which matches
        // equals.
        return Integer.hashCode(this.weight);
    }

    @Override
    public final int compareTo(Object other) {
        // The cast throws ClassCastException for anything other than a FontWeight. Ordering
        // follows the weight, so normal (400) sorts before bold (700).
        FontWeight other2 = (FontWeight) other;
        return Integer.compare(this.weight, other2.weight);
    }

    static {
        // Every constant goes through the constructor, so the range check applies to each of them.
        FontWeight[] weightArray = new FontWeight[9];
        weightArray[0] = new FontWeight(100);
        weightArray[1] = new FontWeight(200);
        weightArray[2] = new FontWeight(300);
        FontWeight regular = new FontWeight(400);
        FontWeight mediumWeight = new FontWeight(500);
        semiBold = new FontWeight(600);
        FontWeight boldWeight = new FontWeight(700);
        FontWeight extraBold = new FontWeight(800);
        FontWeight black = new FontWeight(900);
        normal = regular;
        medium = mediumWeight;
        bold = boldWeight;
        weightArray[3] = normal;
        weightArray[4] = medium;
        weightArray[5] = semiBold;
        weightArray[6] = bold;
        weightArray[7] = extraBold;
        weightArray[8] = black;
        java.util.Arrays.asList(weightArray);
    }
}
