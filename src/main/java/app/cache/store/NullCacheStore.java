/*
 * Calls to get return null for every key and calls to put ignore their arguments, so each lookup
 * is a miss.
 */
package app.cache.store;

import app.cache.core.CacheEntry;

/** Store that keeps nothing. */
public class NullCacheStore implements CacheStore
{
    @Override
    public CacheEntry get(final String key) {
        return null;
    }

    @Override
    public void put(final String key, final CacheEntry value) {
    }
}
