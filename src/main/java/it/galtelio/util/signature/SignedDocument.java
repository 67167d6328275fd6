package it.galtelio.util.signature;

import java.util.List;
import java.util.Set;

/**
 * Rappresenta un documento firmato.
 * L'interfaccia consente di ispezionare la firma ed estrarre le informazioni sul certificatore.
 * L'interfaccia consente di ispezionare l'oggetto <code>Signature</code> se ci sono più firme.
 * @see Signature
 *
 */
public interface SignedDocument {
	
	/**
	 * Indica se il documento è firmato o no.
	 */
	public boolean isSigned();
	
	/**
	 * Indica se il documento è firmato in modo valido.
	 */
	public boolean isValid();
	
	/**
	 * Restituisce l'elenco delle singole firme digitali
	 */
	public List<Signature> getSignatures();

	/**
	 * Restituisce l'elenco compatto dei firmatari
	 */
	public Set<String> getSigners();

	/**
	 * Restituisce l'hash SHA-1 in esadecimale.
	 */
	public String getSHA1Hash();

	/**
	 * Restituisce l'hash SHA-256 in esadecimale.
	 */
	public String getSHA256Hash();

	/**
	 * Restituisce un hash del documento espresso in esadecimale.
	 * @param algo
	 */
	public String getHash(String algo);

	/**
	 * Restituisce i byte del documento.
	 */
	public byte[] getDocumentBytes();

}
