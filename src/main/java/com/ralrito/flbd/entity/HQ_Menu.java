package com.ralrito.flbd.entity;

/**
 * Row type of the HQ_menu adapters, whose convert methods read nothing, so it declares no fields
 * or methods.
 */
public class HQ_Menu {
}
