/*
 * Turns a URL into a cache key: CacheUtils.toFileName of the whole URL, followed by the URL's
 * short extension when it has one.
 */
package app.cache.key;

import android.text.TextUtils;

import app.cache.core.CacheUtils;

public class CacheKeyGenerator
{
    public String generateKey(String url) {
        String ext = "";
        int extPos = url.lastIndexOf('.');
        int slashPos = url.lastIndexOf('/');
        // The dot must come after the last slash, with at most four characters after it. For
        // example, "a.mp4" keeps "mp4" but "a.mpeg4" keeps nothing. A trailing dot gives an empty
        // extension and no suffix.
        if (extPos != -1 && extPos > slashPos && extPos + 2 + 4 > url.length()) {
            ext = url.substring(extPos + 1, url.length());
        }
        final String fileName = CacheUtils.toFileName(url);
        return TextUtils.isEmpty(ext) ? fileName : (fileName + "." + ext);
    }
}
