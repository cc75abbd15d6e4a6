/*
 * Declares storing and fetching SourceInfo values by string key.
 */
package app.storage;

import app.cache.SourceInfo;

public interface KeyValueStore {

    void put(String s, SourceInfo val);

    SourceInfo get(String key);
}
