/*
 * A single action carried out through perform, with no arguments and no result.
 */
package com.evrolor.speech;

interface ShareAction {
	public void perform();
}
