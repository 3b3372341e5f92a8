package com.ralrito.flbd.comm.http.res;

/**
 * Dictionary entry from getDictData. id is the value sent on as a law category (dictType) or a
 * forum module (modelSubject); dictValue is the label shown. Kept in App's menus, where lists
 * compare entries by identity.
 */
public class DictInfo {
    private String id;
    private String dictValue;

    public String getId() {
        return id;
    }

    public String getDictValue() {
        return dictValue;
    }
}
