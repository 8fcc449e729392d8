/*
 * Provides a selectable curve over doubles, plus static helpers that each build a message and
 * throw. The byte mode fixed at construction picks the curve in transfer. Modes 3 and 4 are
 * inverse piecewise curves computed inline, and modes 5 to 8 delegate to TransferTables using
 * either params or altParams. Any other mode returns its input unchanged. isEnabled always reports
 * false, map returns its argument and cancel does nothing.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ColorTransfer implements Identity, Transfer, a80, Transfer2 {
  public final byte mode;

  public ColorTransfer(byte mode) {
    this.mode = mode;
  }

  /**
   * Throws AbortException, exactly as fail does; neither helper returns normally.
   */
  public static void abort() {
    throw new AbortException();
  }

  /**
   * For index -1 and source "list" the message reads "Illegal index -1, list expects only
   * non-negative indices".
   */
  public static void illegalIndex(int index, Object source) {
    String message = "Illegal index " + index + ", " + source + " expects only non-negative indices";
    throw new IllegalArgumentException(message);
  }

  /**
   * Calls toString on value, so a null value raises NullPointerException rather than
   * IllegalStateException.
   */
  public static void illegalState(Object value) {
    throw new IllegalStateException(value.toString());
  }

  public static void illegalArgumentJoined(Object first, Object second) {
    String message = "" + first + second;
    throw new IllegalArgumentException(message);
  }

  /**
   * The prefix comes first in the message even though value is the first parameter: value 7 with
   * prefix "n=" gives "n=7".
   */
  public static void stateError(Object value, String prefix) {
    throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
  }

  public static void stateMessage(String message) {
    throw new IllegalStateException(message);
  }

  /**
   * Appends the parts in order with no separator, so prefix "p" followed by 1, 2 and 3 gives
   * "p123"; the other message-building helpers join their parts the same way.
   */
  public static void argumentError(String prefix, Object first, Object second, Object third) {
    String message = new StringBuilder(prefix).append(first).append(second).append(third).toString();
    throw new IllegalArgumentException(message);
  }

  public static void stateError(String prefix, Object first, Object second, Object third, Object fourth) {
    String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
    throw new IllegalStateException(message);
  }

  public static void fail() {
    throw new AbortException();
  }

  public static void stateFailure(Object value, String prefix) {
    String message = new StringBuilder(prefix).append(value).toString();
    throw new IllegalStateException(message);
  }

  public static void indexOutOfBounds(String message) {
    throw new IndexOutOfBoundsException(message);
  }

  public static void stateError(String prefix, Object first, Object second, Object third) {
    String message = new StringBuilder(prefix).append(first).append(second).append(third).toString();
    throw new IllegalStateException(message);
  }

  public static void argumentError(String prefix, Object first, Object second, Object third, Object fourth) {
    String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
    throw new IllegalArgumentException(message);
  }

  public static void noSuchElement() {
    throw new NoSuchElementException();
  }

  public static void argumentError(Object value, String prefix) {
    throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
  }

  public static void argumentMessage(String message) {
    throw new IllegalArgumentException(message);
  }

  public static void classCast() {
    throw new ClassCastException();
  }

  public static void stateProblem(Object value, String prefix) {
    String message = new StringBuilder(prefix).append(value).toString();
    throw new IllegalStateException(message);
  }

  @Override
  public final boolean isEnabled() {
    return false;
  }

  @Override
  public final float map(float arg2) {
    return arg2;
  }

  @Override
  public final double transfer(double transition) {
    byte mode = this.mode;

    // Modes 3 and 4 take the absolute value, apply a linear segment below a threshold and a power
    // segment above it, then restore the sign with copySign. For example, mode 4 with -0.02 (below
    // 0.04045) gives -0.02 * 0.0773993808, about -0.00155.
    switch (mode) {
    case 3: {
      // Encoding curve, inverse of case 4; the sign of the input is kept
      double s = transition < 0.0 ? -transition : transition;
      // Example: 0.001 is below 0.0031308, so the result is 0.001 / 0.0773993808, about 0.0129,
      // which case 4 maps back to 0.001.
      return Math.copySign(s >= 0.0031308049535603718 ? (Math.pow(s, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991 : s / 0.07739938080495357, transition);
    }
    case 4: {
      double s = transition < 0.0 ? -transition : transition;
      return Math.copySign(s >= 0.04045 ? Math.pow(0.9478672985781991 * s + 0.05213270142180095, 2.4) : s * 0.07739938080495357, transition);
    }
    case 5: {
      float[] table = TransferTables.table;
      return TransferTables.encode(TransferTables.params, transition);
    }
    case 6: {
      float[] table = TransferTables.table;
      return TransferTables.decode(TransferTables.params, transition);
    }
    case 7: {
      float[] table = TransferTables.table;
      return TransferTables.encodeAlt(TransferTables.altParams, transition);
    }
    case 8: {
      float[] table = TransferTables.table;
      return TransferTables.decodeAlt(TransferTables.altParams, transition);
    }
    default: {
      // Modes outside 3 to 8, including 0, pass the value through untouched.
      return transition;
    }
    }
  }

  @Override  // unnamed.a80
  public final void cancel() {
  }
}
