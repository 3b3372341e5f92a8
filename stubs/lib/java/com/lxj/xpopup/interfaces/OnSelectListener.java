/*
 * Stand-in for the XPopup library (package com.lxj.xpopup), which no registry here serves: only
 * the members this app calls.
 */
package com.lxj.xpopup.interfaces;

/** Told which entry of a list popup the user picked. */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
