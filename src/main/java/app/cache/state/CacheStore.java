package app.cache.state;

// Type of PageCacheState.store; nothing calls a member of it.
public interface CacheStore {
}
