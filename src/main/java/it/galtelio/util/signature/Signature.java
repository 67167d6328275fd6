/*
 * The outcome for one signer: the subject name and whether verification passed.
 */
package it.galtelio.util.signature;

public interface Signature {

	public String getSigner();

	public boolean isValid();

}
