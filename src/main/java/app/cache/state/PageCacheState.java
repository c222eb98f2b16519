/*
 * Bundles one key's cache store, page loader, reader, writer, page index, lock and label into
 * fields that are fixed at construction.
 */
package app.cache.state;

import app.cache.state.index.PageIndex;
import app.cache.state.io.PageReader;
import app.cache.state.io.PageWriter;
import app.cache.state.loader.PageLoader;
import java.util.concurrent.locks.ReentrantLock;

final class PageCacheState {

    final String key;
    final CacheStore store;
    final PageLoader loader;
    final PageWriter writer;
    final PageReader reader;
    final PageIndex pageIndex;
    /**
     * The lock is supplied by the caller rather than created here, so instances may share it, and
     * this class never acquires it itself.
     */
    final ReentrantLock lock;
    final String label;
    /**
     * Stores each argument as given, with no null checks; parameter order differs from field
     * order.
     */
    public PageCacheState(String key, PageLoader loader, PageIndex pageIndex,
                          String label, CacheStore store,
                          PageWriter writer, PageReader reader,
                          ReentrantLock lock) {
        this.key = key;
        this.loader = loader;
        this.pageIndex = pageIndex;
        this.store = store;
        this.reader = reader;
        this.writer = writer;
        this.lock = lock;
        this.label = label;
    }


}
