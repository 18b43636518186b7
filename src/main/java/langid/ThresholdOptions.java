/*
 * Holds an optional confidence threshold, converts it to an a7 message, and compares by that
 * threshold alone. The executor field is always null, and the constructor keeps only the threshold
 * argument. As a result, two instances with the same threshold are equal and hash alike.
 */
package langid;

import com.google.android.gms.common.internal.Objects;

import g.j.b.b.i.l.a7;
import g.j.b.b.i.l.h2;

import java.util.Arrays;
import java.util.concurrent.Executor;

public class ThresholdOptions {
   /**
    * DEFAULT has no threshold, so toProto() returns a7.r() for it.
    */
   public static final ThresholdOptions DEFAULT = new ThresholdOptions(null, null, null);
   public final Float confidenceThreshold;
   public final Executor executor = null;

   public ThresholdOptions(Float confidenceThreshold, Executor executor, EmptyConfig config) {
      this.confidenceThreshold = confidenceThreshold;
   }

   /**
    * A null threshold gives a7.r() without using a builder. Otherwise the float is unboxed and set
    * on a fresh a7 builder, so 0.7 yields a message carrying 0.7F.
    */
   public final a7 toProto() {
      Float threshold = this.confidenceThreshold;
      if (threshold == null) {
         return a7.r();
      }
      h2.b builder = a7.p();
      float thresholdValue = threshold;
      if (builder.r) {
         builder.g();
         builder.r = false;
      }
      a7.q((a7) builder.q, thresholdValue);
      return (a7) builder.l();
   }

   /**
    * Hashes only the threshold, matching equals.
    */
   public int hashCode() {
      return Arrays.hashCode(new Object[]{this.confidenceThreshold});
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ThresholdOptions)) {
         return false;
      } else {
         Float otherThreshold = ((ThresholdOptions)other).confidenceThreshold;
         return Objects.equal(otherThreshold, this.confidenceThreshold);
      }
   }
}
