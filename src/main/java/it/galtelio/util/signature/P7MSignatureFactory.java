/*
 * Parses CMS (PKCS#7) signed data from bytes, a file or a stream into a SignedDocument, checking
 * every signer against its embedded certificate once, at construction. The byte and file overloads
 * both feed the stream version, which turns CMS parse failures into InvalidSignatureException. The
 * document keeps the encapsulated content and the per-signer results, and computes hashes over
 * that content on each request.
 */
package it.galtelio.util.signature;

import it.galtelio.util.signature.helpers.*;
import java.io.*;
import java.security.*;
import java.util.*;
import org.bouncycastle.cert.*;
import org.bouncycastle.cms.*;
import org.bouncycastle.cms.jcajce.*;

public class P7MSignatureFactory implements SignatureFactory {

	public SignedDocument createDocument (byte[] signed) {
		return createDocument(new ByteArrayInputStream(signed));
	}

	public SignedDocument createDocument (File file) throws FileNotFoundException {
		return createDocument(new FileInputStream(file));
	}

	public SignedDocument createDocument (InputStream is) {
		try {
			return new P7MDocument(new CMSSignedData(is));
		} catch (CMSException e) {
			// Only the message is carried over, not the CMSException itself.
			throw new InvalidSignatureException(e.getMessage());
		}
	}

	/**
	 * Component names match the Signature methods, so the generated accessors implement the
	 * interface.
	 */
	private record P7MSignature (String getSigner, boolean isValid) implements Signature {
	}

	private static class P7MDocument implements SignedDocument {

		private final byte[] bytes;
		private final List<Signature> signatures = new ArrayList<>();

		P7MDocument (CMSSignedData data) {
			bytes = (byte[]) data.getSignedContent().getContent();
			for (SignerInformation si : data.getSignerInfos()) {
				// Uses the first certificate matching the signer identifier; if none matches,
				// next() throws NoSuchElementException out of the constructor.
				var cert = (X509CertificateHolder) data.getCertificates().getMatches(si.getSID()).iterator().next();
				boolean valid = false;
				try {
					valid = si.verify(new JcaSimpleSignerInfoVerifierBuilder().build(cert));
				} catch (Exception e) {
				}
				signatures.add(new P7MSignature(cert.getSubject().toString(), valid));
			}
		}

		public boolean isSigned () {
			return !signatures.isEmpty();
		}

		public boolean isValid () {
			// Without signers the result is false, although allMatch on an empty stream is true.
			return isSigned() && signatures.stream().allMatch(Signature::isValid);
		}

		public List<Signature> getSignatures () {
			return signatures;
		}

		public Set<String> getSigners () {
			// Two signatures with the same subject give a one-element set.
			return Set.copyOf(signatures.stream().map(Signature::getSigner).toList());
		}

		public String getSHA1Hash () {
			return getHash("SHA-1");
		}

		public String getSHA256Hash () {
			return getHash("SHA-256");
		}

		public String getHash (String algo) {
			try {
				return HexFormat.of().formatHex(MessageDigest.getInstance(algo).digest(bytes));
			} catch (NoSuchAlgorithmException e) {
				// An unknown algorithm name becomes IllegalArgumentException.
				throw new IllegalArgumentException(e);
			}
		}

		public byte[] getDocumentBytes () {
			return bytes;
		}
	}
}
