/*
 * A LimitedCache that holds a fixed maxSize and rejects a zero or negative size with
 * IllegalArgumentException.
 */
package app.cache.key;

public class SizeLimitedCache extends LimitedCache
{
    public final long maxSize;
    
    public SizeLimitedCache(final long maxSize) {
        super();
        if (maxSize <= 0L) {
            throw new IllegalArgumentException("Max size must be positive number!");
        }
        this.maxSize = maxSize;
    }
}
