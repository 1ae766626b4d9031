/*
 * Turns a view about the Y axis from fromDegrees to toDegrees while moving it along Z, pivoting on
 * a given point. initialize creates the Camera that applyTransformation uses, so the framework
 * must call initialize before any frame is drawn. Each frame interpolates the angle, builds a
 * camera matrix and re-centres it on (centerX, centerY).
 */
package animation3;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 绕Y轴的3D旋转动画
 */

public class Rotate3dAnimation extends Animation {

    //起始位置和结束位置
    private final float fromDegrees;
    private final float toDegrees;
    //中心坐标的x和y值
    private final float centerX;
    private final float centerY;
    //沿着Z轴移动的深度
    private final float depth;
    // 是否反转
    private final boolean reverse;
    
    //Camera(相机)事定义了一个假想相机的位置，
    // 你可以对它进行三维旋转，移动和缩放操作，
    // 然后将效果投射到一个平面上。 - camera.rotate...
    private Camera camera;

    /**
     * 创建一个3D旋转动画
     * @param fromDegrees  开始的角度 如 0 或 360
     * @param toDegrees 结束的角度 如 90 或180
     * @param centerX 中心点X的轴坐标
     * @param centerY 中心点Y的轴坐标
     * @param depth 沿着Z轴移动的深度, 如 值为正时离自己越远
     * @param reverse 反转
     */
    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depth, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depth = depth;
        this.reverse = reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        //实例化Camera对象
        camera = new Camera();
    }

    /**
     * 将所有的变换应用到矩阵上
     * 进行插值计算
     */
    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        //角度范围是[from,to]
        final float fromDegrees = this.fromDegrees;
        // The angle is a linear blend of the two ends: from 0 to 90 at interpolatedTime 0.5 gives
        // 45 degrees.
        float degrees = fromDegrees
                + ((toDegrees - fromDegrees) * interpolatedTime);

        final float centerX = this.centerX;
        final float centerY = this.centerY;
        final Camera camera = this.camera;

        final Matrix matrix = t.getMatrix();

        // save and restore stop each frame's translate and rotate from piling up on the shared
        // camera.
        camera.save();
        if (reverse) {
            // With reverse set, the view starts at depth 0 and recedes to full depth; otherwise it
            // starts at full depth and comes forward to 0.
            camera.translate(0.0f, 0.0f, depth * interpolatedTime);
        } else {
            camera.translate(0.0f, 0.0f, depth * (1.0f - interpolatedTime));
        }
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // 将矩阵变换到居中对齐位置
        matrix.preTranslate(-centerX, -centerY);
        // Shifting by minus the centre before the camera matrix and back after it makes the
        // rotation pivot on (centerX, centerY) instead of the view's top-left corner.
        matrix.postTranslate(centerX, centerY);
    }
}
