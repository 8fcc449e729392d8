/*
 * Computes the value, velocity and settling time of a float animation that follows a damped spring
 * toward its end value. Both constructors build one SpringSolver that holds the damping ratio and
 * the angular frequency, which is the square root of the stiffness. getValueFromNanos and
 * getVelocityFromNanos reuse that solver and overwrite its amplitude with the end value before
 * each solve, so the solver is mutable state shared across calls. getDurationNanos does not call
 * the solver: it picks the overdamped, critically damped or underdamped formula from the damping
 * ratio and estimates when the motion comes within visibilityThreshold of the end value.
 */
package unnamed;

/**
 * Float animation spec driven by a damped spring.
 */
public final class DampedSpringSpec implements FloatMotionSpec {
    /**
     * Used by every value and velocity query. Its amplitude is rewritten on each call, while the
     * damping ratio and angular frequency stay as the constructor set them.
     */
    public final SpringSolver solver;
    /**
     * getDurationNanos divides the displacement and velocity by this, so the settling boundary
     * becomes a scaled displacement of magnitude 1.
     */
    public final float visibilityThreshold;

    /**
     * Creates a spring animation spec with the given damping ratio and stiffness and a visibility threshold of 0.01.
     *
     * @param dampingRatio How bouncy the spring is.
     * @param stiffness    The stiffness for the spring.
     */
    public DampedSpringSpec(float dampingRatio, float stiffness) {
        this(dampingRatio, stiffness,0.01f);
    }

    /**
     * Creates a spring animation spec with the given damping ratio and stiffness.
     *
     * @param dampingRatio How bouncy the spring is; must be non-negative.
     * @param stiffness    The stiffness for the spring.
     * @param visibilityThreshold Change in value below which the animation counts as settled.
     */
    public DampedSpringSpec(float dampingRatio,
                            float stiffness,
                            float visibilityThreshold) {
        this.visibilityThreshold = visibilityThreshold;
        SpringSolver spring = new SpringSolver();
        spring.amplitude = 1.0F;
        // sqrt(50): the frequency for the default stiffness of 50
        spring.angularFrequency = 7.0710678118654755;
        spring.dampingRatio = 1.0F;
        // A negative ratio is reported through ArgumentChecks.fail. Zero is accepted, and
        // getDurationNanos then treats the spring as never settling.
        if (dampingRatio < 0.0F) {
            ArgumentChecks.fail("Damping ratio must be non-negative");
        }
        spring.dampingRatio = dampingRatio;
        // validates the frequency currently set, before the new stiffness replaces it
        double currentFrequency = spring.angularFrequency;
        if ((float) (currentFrequency * currentFrequency) <= 0.0F) {
            ArgumentChecks.fail("Spring stiffness constant must be positive.");
        }
        // Stiffness is kept only as its square root, so 200 is stored as about 14.142.
        // getDurationNanos squares it back to a float.
        spring.angularFrequency = Math.sqrt(stiffness);
        this.solver = spring;
    }

    @Override
    public final float getValueFromNanos(long playTimeNanos, float startValue, float endValue, float startVelocity) {
        // Integer division drops sub-millisecond time, so 1,999,999 ns is solved as 1 ms.
        final var playTimeMillis = playTimeNanos / 1_000_000;
        solver.amplitude = endValue;
        final var v = solver.solve(startValue, startVelocity, playTimeMillis);
        // solve packs two floats into one long. The upper 32 bits hold the value's float bits and
        // the lower 32 bits hold the velocity's.
        return Float.intBitsToFloat((int) (v>>32));
    }

    @Override
    public final float getVelocityFromNanos(long playTimeNanos, float startValue, float endValue, float startVelocity) {
        final var playTimeMillis = playTimeNanos / 1_000_000;
        solver.amplitude = endValue;
        final var v = solver.solve(startValue, startVelocity, playTimeMillis);
        return Float.intBitsToFloat((int) (v&0xFFFFFFFFL));
    }

    @Override
    public final long getDurationNanos(float startValue,
                                       float endValue,
                                       float startVelocity) {
        SpringSolver spring = solver;
        double frequency = spring.angularFrequency;
        float stiffness = (float) (frequency * frequency);
        float dampingRatio = spring.dampingRatio;
        float threshold = visibilityThreshold;
        // Scaling by the threshold makes 1 the boundary. For example, start 0, end 1 and threshold
        // 0.01 give a displacement of -100.
        float displacement = (startValue - endValue) / threshold;
        float scaledVelocity = startVelocity / threshold;
        long durationMillis;
        if (dampingRatio == 0.0F) {
            // an undamped spring never settles
            durationMillis = 9223372036854L;
        } else {
            double k = stiffness;
            double ratio = dampingRatio;
            double velocity = scaledVelocity;
            double initialDisplacement = displacement;
            // The roots solve r² + damping·r + k = 0 with damping = 2ζ√k, so the discriminant is
            // 4k(ζ² − 1). For k = 100 and ζ = 0.5, damping is 10, the discriminant is −300, r1 is
            // −5 and r1Imaginary is about 8.66.
            double damping = Math.sqrt(k) * (ratio * 2.0);
            double discriminant = damping * damping - k * 4.0;
            double imaginaryPart;
            double realPart;
            if (discriminant < 0.0) {
                imaginaryPart = Math.sqrt(Math.abs(discriminant));
                realPart = 0.0;
            } else {
                realPart = Math.sqrt(discriminant);
                imaginaryPart = 0.0;
            }
            double negDamping = -damping;
            double r1 = (negDamping + realPart) * 0.5;
            double r1Imaginary = imaginaryPart * 0.5;
            double r2 = (negDamping - realPart) * 0.5;
            if (initialDisplacement == 0.0 && velocity == 0.0) {
                durationMillis = 0L;
            } else {
                // Mirroring a negative displacement flips the velocity with it, so the cases below
                // only handle p0 ≥ 0.
                if (initialDisplacement < 0.0) {
                    velocity = -velocity;
                }
                double p0 = Math.abs(initialDisplacement);
                double overdampedTarget = 1.0;
                double criticalTarget = -1.0;
                double delta = Double.MAX_VALUE;
                double t;
                if (ratio > 1.0) {
                    // overdamped: two real roots
                    double rootGap = r1 - r2;
                    // With x(t) = c1·e^(r1 t) + c2·e^(r2 t), these constants give x(0) = p0 and
                    // x'(0) = velocity.
                    double c2 = (r1 * p0 - velocity) / rootGap;
                    double c1 = p0 - c2;
                    // The first guesses are the times at which each term alone decays to magnitude
                    // 1. The larger finite one is kept.
                    t = Math.log(Math.abs(1.0 / c1)) / r1;
                    double t2 = Math.log(Math.abs(1.0 / c2)) / r2;
                    // the masked raw-bits comparisons test for finite values
                    if ((Double.doubleToRawLongBits(t) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(t2) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                            t = Math.max(t, t2);
                        }
                    } else {
                        t = t2;
                    }
                    double c1r1 = c1 * r1;
                    // This is where x' is zero. A NaN or non-positive result means there is no
                    // extremum after the start, so Newton then targets x = +1.
                    double tInflection = Math.log(c1r1 / (-c2 * r2)) / (r2 - r1);
                    if (!Double.isNaN(tInflection) && !(tInflection <= 0.0)) {
                        if (tInflection > 0.0) {
                            double firstTerm = Math.exp(r1 * tInflection) * c1;
                            // If x at the extremum does not drop below −1, Newton solves x = +1,
                            // starting at 0 when c2 > 0 and c1 < 0. Otherwise it starts where x''
                            // is zero and solves x = −1.
                            if (-(Math.exp(tInflection * r2) * c2 + firstTerm) < 1.0) {
                                t = c2 > 0.0 && c1 < 0.0 ? 0.0 : t;
                                overdampedTarget = -1.0;
                            } else {
                                t = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootGap;
                            }
                        } else {
                            t = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootGap;
                        }
                    } else {
                        overdampedTarget = -1.0;
                    }
                    double firstDerivativeTerm = Math.exp(r1 * t) * c1r1;
                    double c2r2 = c2 * r2;
                    // Newton is skipped when the slope at the guess is under 0.0001, because
                    // dividing by it would throw t far off.
                    if (!(Math.abs(Math.exp(r2 * t) * c2r2 + firstDerivativeTerm) < 0.0001)) {
                        // Newton iterations
                        int iterations = 0;
                        // The loop stops once a step is under 0.001 s, or after 100 steps.
                        while (delta > 0.001 && iterations < 100) {
                            iterations++;
                            double exponent1 = r1 * t;
                            double firstTermAtT = Math.exp(exponent1) * c1;
                            double exponent2 = r2 * t;
                            double value = Math.exp(exponent2) * c2 + firstTermAtT + overdampedTarget;
                            double derivativeFirst = Math.exp(exponent1) * c1r1;
                            double next = t - value / (Math.exp(exponent2) * c2r2 + derivativeFirst);
                            delta = Math.abs(t - next);
                            t = next;
                        }
                    }
                } else if (!(ratio < 1.0)) {
                    // critically damped: one repeated root
                    double r1p0 = r1 * p0;
                    // Here x(t) = (p0 + c2·t)·e^(r1 t), and c2 makes x'(0) equal the velocity.
                    double c2 = velocity - r1p0;
                    t = Math.log(Math.abs(1.0 / p0)) / r1;
                    double log;
                    double logC2 = log = Math.log(Math.abs(1.0 / c2));
                    // Six fixed-point steps of t = (ln(1/|c2|) − ln|t|)/r1 approximate when
                    // |c2|·t·e^(r1 t) reaches 1.
                    int i = 0;
                    double t2;
                    while (true) {
                        t2 = log / r1;
                        if (i >= 6) {
                            break;
                        }
                        log = logC2 - Math.log(Math.abs(t2));
                        i++;
                    }
                    if ((Double.doubleToRawLongBits(t) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(t2) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                            t = Math.max(t, t2);
                        }
                    } else {
                        t = t2;
                    }
                    // This is where x' is zero. If x there undershoots past −1, the guess moves to
                    // the inflection point −2/r1 − p0/c2 and Newton solves x = −1. Otherwise it
                    // solves x = +1.
                    double tInflection = -(r1p0 + c2) / (r1 * c2);
                    double exponent = r1 * tInflection;
                    double firstTerm = Math.exp(exponent) * p0;
                    double valueAtInflection = Math.exp(exponent) * (c2 * tInflection) + firstTerm;
                    if (!Double.isNaN(tInflection) && !(tInflection <= 0.0)) {
                        if (tInflection > 0.0 && -valueAtInflection < 1.0) {
                            t = c2 < 0.0 && p0 > 0.0 ? 0.0 : t;
                        } else {
                            t = -(2.0 / r1) - p0 / c2;
                            criticalTarget = 1.0;
                        }
                    }
                    // Newton iterations
                    int iterations = 0;
                    while (delta > 0.001 && iterations < 100) {
                        iterations++;
                        double exponentAtT = r1 * t;
                        double next = t - (Math.exp(exponentAtT) * (c2 * t + p0) + criticalTarget)
                                / (Math.exp(exponentAtT) * ((exponentAtT + 1.0) * c2 + r1p0));
                        delta = Math.abs(t - next);
                        t = next;
                    }
                } else {
                    // underdamped: the envelope of the oscillation decides
                    double c2 = (velocity - r1 * p0) / r1Imaginary;
                    t = Math.log(1.0 / Math.sqrt(c2 * c2 + p0 * p0)) / r1;
                }
                // Seconds are truncated to whole milliseconds, so 0.950 s becomes 950 ms.
                durationMillis = (long) (t * 1000.0);
            }
        }
        // For the undamped case, 9223372036854 ms becomes 9223372036854000000 ns, just under
        // Long.MAX_VALUE.
        return durationMillis * 1000000L;
    }

    @Override
    public final float getEndVelocity(float startValue, float endValue, float startVelocity) {
        // Every spring is reported as ending at rest, whatever the inputs.
        return 0.0F;
    }
}
