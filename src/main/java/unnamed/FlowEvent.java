/*
 * Flow events handed to ErrorDialogHandler when showing error dialogs.
 */
package unnamed;

public enum FlowEvent {
	SSL_PINNING,
	SESSION_EXPIRED,
	ENROLLMENT_FORBBIDEN;

}
