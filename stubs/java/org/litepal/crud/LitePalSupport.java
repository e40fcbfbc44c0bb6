// Stand-in for LitePal 3.x LitePalSupport: the base of a model class whose rows LitePal stores.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    public boolean save() {
        return LitePal.insert(this);
    }
}
