// Stand-in for SmartRefreshLayout 1.x RefreshLayout: what a refresh / load-more listener may call.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
