/*
 * Asks the given HttpDataSource.Factory for a new DataSource and returns it unchanged.
 */
package com.meltetor;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

public final class DataSourceUtil {
    public static DataSource createDataSource(HttpDataSource.Factory factory) {
        return factory.createDataSource();
    }
}
