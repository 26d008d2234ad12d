// Stand-in for LitePal's org.litepal.crud.LitePalSupport, which no registry serves: models that
// extend it can save() themselves into the SQLite store of org.litepal.LitePal.
package org.litepal.crud;

import org.litepal.LitePal;

/**
 * Base of the stored models. It holds no state of its own; the subclass's "id" field is the key.
 */
public class LitePalSupport {

    /**
     * Inserts the model, or updates its row when its id is already set. After an insert the id
     * field holds the new row id. Returns false when the database refused the write.
     */
    public boolean save() {
        return LitePal.save(this);
    }
}
