/*
 * Checks a valid sample's validity, signer and SHA-1, an altered sample that parses but fails
 * validation, and plain bytes that are not CMS.
 */
package it.galtelio.util.signature;

import it.galtelio.util.signature.helpers.InvalidSignatureException;
import java.io.File;
import java.util.Set;

public class P7MSignatureFactoryTest {

	private final SignatureFactory factory = new P7MSignatureFactory();

	public void testOpenAndVerify () throws Exception {
		SignedDocument doc = factory.createDocument(new File("src/test/resources/atto.txt.p7m"));
		assert doc.isValid();
		assert doc.getSigners().equals(Set.of("CN=Prova"));
		assert doc.getSHA1Hash().equals("eac6b933dc987ef6c0f501cc355d419d048c0ba7");
		// Creating the document succeeds here; only verification fails.
		assert !factory.createDocument(getClass().getResourceAsStream("/alterato.txt.p7m")).isValid();
	}

	public void testNotASignature () {
		try {
			factory.createDocument("non firmato".getBytes());
			// Reached only if plain bytes were accepted as CMS data.
			assert false;
		} catch (InvalidSignatureException e) {
		}
	}
}
