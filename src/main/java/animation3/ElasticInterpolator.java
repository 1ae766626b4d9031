package animation3;

import android.view.animation.Interpolator;

/**
 * 模拟弹跳效果的插值器
 */
public class ElasticInterpolator implements Interpolator {

    private float period;

    /**
     * @param period 指定一个弹跳周期
     */
    public ElasticInterpolator(float period) {
        this.period = period;
    }

    /**
     * Returns 1 + 2^(-10x) * sin((x - p/4) * 2π / p). It is 0 at x = 0, then oscillates with
     * period p and decays toward 1.
     */
    @Override
    public float getInterpolation(float input) {
        // 模拟弹跳效果
        // 计算值域 2^(-10x)
        double f = Math.pow(2, -10 * input);
        // 计算区间
        //((x-(p/4))*(2PI)) / p
        double cycles = (input - period / 4) * (2 * Math.PI) / period;
        //计算角度的正弦值，计算值域
        //sin(((x-(p/4))*(2PI)) / p)
        f = f * Math.sin(cycles);

        return (float) (f + 1);
    }
}
