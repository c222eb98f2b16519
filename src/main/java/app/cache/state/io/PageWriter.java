package app.cache.state.io;

// Type of PageCacheState.writer; nothing calls a member of it.
public interface PageWriter {
}
