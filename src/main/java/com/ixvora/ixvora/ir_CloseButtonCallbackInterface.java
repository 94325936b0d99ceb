/*
 * Declares one no-argument callback, HandleDoneButtonAction, for implementers.
 */
package com.ixvora.ixvora;

public interface ir_CloseButtonCallbackInterface {
	public abstract void HandleDoneButtonAction();
}
