package app.cache.state.io;

// Type of PageCacheState.reader; nothing calls a member of it.
public interface PageReader {
}
