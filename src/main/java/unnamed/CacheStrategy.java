/*
 * Defines caching policies as fixed instances, each answering four yes/no questions. The first two
 * ask whether raw data and decoded resources may be cached. The last two ask, from a Glide
 * DataSource, whether a source or a transformed result should be written to cache. Each answer
 * depends only on the arguments, so the objects hold no state and can be shared. The three public
 * constants are the policies that can be reached from outside.
 */
package unnamed;

public abstract class CacheStrategy {
    /**
     * Policy that refuses every kind of caching, whatever arguments are passed.
     */
    public static final CacheStrategy NONE = new CacheStrategy() {
        @Override
        public boolean isDataCacheable() {
            return false;
        }

        @Override
        public boolean isResourceCacheable() {
            return false;
        }

        @Override
        public boolean isSourceCacheable(com.bumptech.glide.load.DataSource dataSource) {
            return false;
        }

        @Override
        public boolean isTransformedCacheable(boolean allowDataCache, com.bumptech.glide.load.DataSource dataSource, com.bumptech.glide.load.EncodeStrategy encodeStrategy) {
            return false;
        }
    };
    /**
     * Caches raw data but never decoded or transformed resources.
     */
    public static final CacheStrategy DATA = new CacheStrategy() {
        @Override
        public boolean isDataCacheable() {
            return true;
        }

        @Override
        public boolean isResourceCacheable() {
            return false;
        }

        @Override
        public boolean isSourceCacheable(com.bumptech.glide.load.DataSource dataSource) {
            // Sources other than the data disk cache and the memory cache count as cacheable.
            // REMOTE or LOCAL give true, while DATA_DISK_CACHE or MEMORY_CACHE give false.
            return (dataSource == com.bumptech.glide.load.DataSource.DATA_DISK_CACHE || dataSource == com.bumptech.glide.load.DataSource.MEMORY_CACHE) ? false : true;
        }

        @Override
        public boolean isTransformedCacheable(boolean allowDataCache, com.bumptech.glide.load.DataSource dataSource, com.bumptech.glide.load.EncodeStrategy encodeStrategy) {
            return false;
        }
    };

    static {
        // Created but never stored in a field.
        new CacheStrategy() {
            @Override
            public boolean isDataCacheable() {
                return false;
            }

            @Override
            public boolean isResourceCacheable() {
                return true;
            }

            @Override
            public boolean isSourceCacheable(com.bumptech.glide.load.DataSource dataSource) {
                return false;
            }

            @Override
            public boolean isTransformedCacheable(boolean allowDataCache, com.bumptech.glide.load.DataSource dataSource, com.bumptech.glide.load.EncodeStrategy encodeStrategy) {
                // Transformed results count unless they came from the resource disk cache or the
                // memory cache. allowDataCache and encodeStrategy are not read.
                return (dataSource == com.bumptech.glide.load.DataSource.RESOURCE_DISK_CACHE || dataSource == com.bumptech.glide.load.DataSource.MEMORY_CACHE) ? false : true;
            }
        };
        new CacheStrategy() {
            @Override
            public boolean isDataCacheable() {
                return true;
            }

            @Override
            public boolean isResourceCacheable() {
                return true;
            }

            @Override
            public boolean isSourceCacheable(com.bumptech.glide.load.DataSource dataSource) {
                // Only REMOTE sources qualify here; LOCAL, DATA_DISK_CACHE and the rest give
                // false.
                return dataSource == com.bumptech.glide.load.DataSource.REMOTE;
            }

            @Override
            public boolean isTransformedCacheable(boolean allowDataCache, com.bumptech.glide.load.DataSource dataSource, com.bumptech.glide.load.EncodeStrategy encodeStrategy) {
                return (dataSource == com.bumptech.glide.load.DataSource.RESOURCE_DISK_CACHE || dataSource == com.bumptech.glide.load.DataSource.MEMORY_CACHE) ? false : true;
            }
        };
    }

    /**
     * Caches both data and resources, with the source and transformed checks below narrowing which
     * loads are written.
     */
    public static final CacheStrategy DATA_DISK_CACHE_LOCAL_AND_REMOTE = new CacheStrategy() {
        @Override
        public boolean isDataCacheable() {
            return true;
        }

        @Override
        public boolean isResourceCacheable() {
            return true;
        }

        @Override
        public boolean isSourceCacheable(com.bumptech.glide.load.DataSource dataSource) {
            return dataSource == com.bumptech.glide.load.DataSource.REMOTE;
        }

        @Override
        public boolean isTransformedCacheable(boolean allowDataCache, com.bumptech.glide.load.DataSource dataSource, com.bumptech.glide.load.EncodeStrategy encodeStrategy) {
            // True needs encodeStrategy TRANSFORMED plus either a LOCAL source or, when
            // allowDataCache is set, a DATA_DISK_CACHE source. Example: (false, DATA_DISK_CACHE,
            // TRANSFORMED) gives false, (true, DATA_DISK_CACHE, TRANSFORMED) gives true, and
            // (true, LOCAL, SOURCE) gives false because the strategy check applies to both
            // branches.
            return ((allowDataCache && dataSource == com.bumptech.glide.load.DataSource.DATA_DISK_CACHE) || dataSource == com.bumptech.glide.load.DataSource.LOCAL) && encodeStrategy == com.bumptech.glide.load.EncodeStrategy.TRANSFORMED;
        }
    };

    public abstract boolean isDataCacheable();

    public abstract boolean isResourceCacheable();

    public abstract boolean isSourceCacheable(com.bumptech.glide.load.DataSource dataSource);

    /**
     * Of the three public constants, only DATA_DISK_CACHE_LOCAL_AND_REMOTE reads allowDataCache or
     * encodeStrategy.
     */
    public abstract boolean isTransformedCacheable(boolean allowDataCache, com.bumptech.glide.load.DataSource dataSource, com.bumptech.glide.load.EncodeStrategy encodeStrategy);
}
