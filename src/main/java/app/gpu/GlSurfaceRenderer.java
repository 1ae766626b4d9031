/*
 * Surface renderer that records the GL renderer and version strings in HttpDataCache under "glr"
 * and "glv" once its surface is created. It then releases GpuInfoCollector's latch, so a thread
 * blocked in collectGlInfo can read both entries. Resizing and drawing do nothing.
 */
package app.gpu;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import data.HttpDataCache;

public class GlSurfaceRenderer implements GLSurfaceView.Renderer {

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        HttpDataCache.put("glr", gl.glGetString(GL10.GL_RENDERER));
        HttpDataCache.put("glv", gl.glGetString(GL10.GL_VERSION));
        String message = "get gl config complete . renderer=" + gl.glGetString(GL10.GL_RENDERER);
        // Comes after both puts, so the released thread finds the cache already filled.
        GpuInfoCollector.getInstance().releaseLatch();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {

    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
