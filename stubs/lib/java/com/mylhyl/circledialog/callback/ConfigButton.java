/*
 * Stand-in for the com.mylhyl:circleDialog library, which no registry here serves: only the
 * members this app calls.
 */
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ButtonParams;

/** Lets a caller adjust how a dialog button looks before it is shown. */
public interface ConfigButton {
    void onConfig(ButtonParams params);
}
