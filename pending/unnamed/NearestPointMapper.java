/*
 * Decides which of two tracked points lies nearest a given point. Each point is read from its
 * State, passed through inner, and measured by Euclidean distance using the two floats packed in
 * its a field (high 32 bits first, low 32 bits second). result gets 0 for start, 1 for end, or -1
 * when both are beyond threshold; output gets a packed point value.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
public final class NearestPointMapper implements Function1 {
  public IntHolder result;
  public Function1 inner;
  public float threshold;
  public State startRef;
  public State endRef;
  public LongHolder output;


  @Override  // unnamed.ActionLambda
  public final Object invoke(Object value) {
    Function1 mapper = this.inner;
    IntHolder result = this.result;
    float threshold = this.threshold;
    LongHolder output = this.output;
    State startRef = this.startRef;
    State endRef = this.endRef;

    fh1 point = (fh1)value;
    fh1 start = (fh1)startRef.getValue();
    if(start != null) {
      Object mapped = mapper.invoke(start);
      // A null mapping result counts as an absent point.
      start = mapped == null ? null : ((fh1)mapped);
    }

    fh1 end = (fh1)endRef.getValue();
    if(end != null) {
      Object mapped=mapper.invoke(end);
      end=mapped ==null?null:((fh1)mapped);
    }



    // An absent point gets Float.MAX_VALUE, so the other point wins. Example: point (0,0), start
    // (3,4), end (6,8) and threshold 6 give distances 5 and 10, so result is 0 and output is
    // start.a.
    float minStartDist = start == null
      ? Float.MAX_VALUE
      : (float)Math.hypot(
        Float.intBitsToFloat((int)(start.a >> 32)) - Float.intBitsToFloat((int)(point.a >> 32)),
        Float.intBitsToFloat((int)(start.a & 0xFFFFFFFFL)) - Float.intBitsToFloat((int)(point.a & 0xFFFFFFFFL)));

    float minEndDist = end == null
      ? Float.MAX_VALUE
      : (float)Math.hypot(
        Float.intBitsToFloat((int)(end.a >> 32)) - Float.intBitsToFloat((int)(point.a >> 32)),
        Float.intBitsToFloat((int)(end.a & 0xFFFFFFFFL)) - Float.intBitsToFloat((int)(point.a & 0xFFFFFFFFL)));


    // -1 when both points are farther than the threshold, else the index of the nearer one
    int which;
    if(Math.min(minStartDist, minEndDist) > threshold) {
      which = -1;
    } else {
      // Ties go to start.
      which = minStartDist <= minEndDist ? 0 : 1;
    }

    result.value = which;
    // For -1 as well as 1, end is taken, so output holds end.a whenever end exists, even past the
    // threshold.
    if(which != 0) {
      start = end;
    }
    output.value = start != null ? start.a : 0L;
    return Unit.INSTANCE;
  }
}
