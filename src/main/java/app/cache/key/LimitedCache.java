package app.cache.key;

/** Base of the cache limits. */
public abstract class LimitedCache {
}
