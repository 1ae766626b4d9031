package animation;

/**
 * Running average
 */
public class RunningAverage {
   /**
    * sum holds the total of added values and count the number of values.
    */
   private float sum;
   private int count;

   public RunningAverage() {
   }

   public void add(float value) {
      this.sum += value;
      this.count = this.count + 1;
      // Halve both totals before the counter overflows
      if (this.count == Integer.MAX_VALUE) {
         // Halving both keeps the average, e.g. 10/4 and 5/2 both give 2.5.
         this.sum /= 2.0F;
         this.count /= 2;
      }
   }

   public float average() {
      // With no values yet, this returns 0 rather than NaN.
      if (this.count == 0) {
         return 0.0F;
      }
      return this.sum / (float)this.count;
   }
}
