package animation;

/**
 * Running average
 */
public class RunningAverage {
   /**
    * count holds the total of added values and sum the number of values.
    */
   private float count;
   private int sum;

   public RunningAverage() {
   }

   public void add(float value) {
      this.count += value;
      this.sum = this.sum + 1;
      // Halve both totals before the counter overflows
      if (this.sum == Integer.MAX_VALUE) {
         // Halving both keeps the average, e.g. 10/4 and 5/2 both give 2.5.
         this.count /= 2.0F;
         this.sum /= 2;
      }
   }

   public float average() {
      // With no values yet, this returns 0 rather than NaN.
      if (this.sum == 0) {
         return 0.0F;
      }
      return this.count / (float)this.sum;
   }
}
