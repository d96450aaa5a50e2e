package app.image;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The disk cache strategy every image load uses: the source data and the decoded result are both
 * kept on disk.
 */
public final class ImageLoadOptions {
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.ALL;
    public static final DiskCacheStrategy defaultOptions = DEFAULT;
    public static final DiskCacheStrategy DEFAULT_OPTIONS = DEFAULT;
    public static final DiskCacheStrategy THUMBNAIL = DEFAULT;
    public static final DiskCacheStrategy PREVIEW = DEFAULT;
    public static final DiskCacheStrategy CACHE_STRATEGY = DEFAULT;

    public static <T> RequestBuilder<T> applyRaw(RequestBuilder<T> builder, boolean skipMemoryCache) {
        return builder.skipMemoryCache(skipMemoryCache);
    }
}
