/*
 * Declares a single upload() operation for sinks that can send their data.
 */
package app.perf;

/**
 * 可上传的接口
 */
public interface Uploadable {

    void upload();

}
