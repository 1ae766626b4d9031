/*
 * A GLSurfaceView that, when constructed, installs a GlSurfaceRenderer as its renderer and does
 * nothing else.
 */
package app.gpu;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * GL探测视图：附加到窗口后创建GL表面，由GlSurfaceRenderer读出GPU信息
 */
public class GlProbeView extends GLSurfaceView {

    public GlProbeView(Context context) {
        super(context);
        setRenderer(new GlSurfaceRenderer());
    }
}
