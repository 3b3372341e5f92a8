/*
 * Marker interface that makes every implementing type Serializable without adding methods.
 */
package com.ralrito.flbd.entity;

import java.io.Serializable;

public interface IEntity extends Serializable {
}
