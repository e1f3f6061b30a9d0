/*
 * Declares no methods; implementing it only tags a type.
 */
package com.draroto.listeners;

public interface EmptyMarker {

}
