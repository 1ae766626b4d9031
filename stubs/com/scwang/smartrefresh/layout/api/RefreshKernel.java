package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry).
 */
public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
