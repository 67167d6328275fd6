package it.galtelio.util.signature.helpers;

/**
 * Da sollevare quando una firma digitale non è in un formato accettabile
 */
public class InvalidSignatureException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Unchecked and message-only: callers need not declare it, and no cause is kept.
	 */
	public InvalidSignatureException(String messaggio) {
		super (messaggio);
	}
}
