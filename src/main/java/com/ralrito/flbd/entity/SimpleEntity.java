package com.ralrito.flbd.entity;

/**
 * An empty class: no fields, no methods, no declared interfaces.
 */
public class SimpleEntity {
}
