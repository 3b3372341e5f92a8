/*
 * An empty class: it declares no fields or methods.
 */
package com.ralrito.flbd.entity;

public class DT_list_Res {
}
