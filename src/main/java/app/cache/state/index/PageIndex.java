package app.cache.state.index;

// Type of PageCacheState.pageIndex; nothing calls a member of it.
public interface PageIndex {
}
