package app.cache.state.loader;

// Type of PageCacheState.loader; nothing calls a member of it.
public interface PageLoader {
}
