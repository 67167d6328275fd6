/*
 * Builds a SignedDocument from raw signed bytes, a file or an input stream.
 */
package it.galtelio.util.signature;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

public interface SignatureFactory {
	
	public SignedDocument createDocument (byte[] signed);
	
	/**
	 * Only this overload declares the checked FileNotFoundException, so callers must catch or
	 * declare it.
	 */
	public SignedDocument createDocument (File file) throws FileNotFoundException;	
	
	public SignedDocument createDocument (InputStream is);

}
