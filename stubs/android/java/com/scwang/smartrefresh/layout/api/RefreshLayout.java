// Stand-in for the SmartRefreshLayout library's RefreshLayout interface: the refresh container as
// its listeners get it (the app calls nothing through it).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
