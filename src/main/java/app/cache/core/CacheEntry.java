package app.cache.core;

/** A cached copy of a URL, as the cache stores in app.cache.store hand it around. */
public class CacheEntry {
}
