// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here serves:
// the handle a layout gives its header and footer when they are set up.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
