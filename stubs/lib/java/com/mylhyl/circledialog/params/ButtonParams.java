/*
 * Stand-in for the com.mylhyl:circleDialog library, which no registry here serves: only the
 * members this app calls.
 */
package com.mylhyl.circledialog.params;

/**
 * Look of one dialog button. Before the ConfigButton runs, textColor holds the button's current
 * text colour; whatever it holds afterwards is applied to the button.
 */
public class ButtonParams {
    public int textColor;
}
