/*
 * Interface of float operations over value, target and long time, plus quantize returning long.
 */
package unnamed;

public interface ValueMapper2 {
    long quantize(float value);

    float blendAt(float value, float target, long time);

    float sampleAt(float value, long time);

    float current();

    float lerp(float value, float target);
}
