/*
 * Declares two constants, Unlock and Set, with no fields or behaviour of their own.
 */
package app.pairing.ui;

public enum PinMode {
	Unlock, Set;
}
