package app.flow;

import streams.Upstream;

/**
 * 混合式队列
 */
public interface HybridQueue<T> extends StateQueue<T>, Upstream {
}
