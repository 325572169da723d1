// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout): header marker type.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
