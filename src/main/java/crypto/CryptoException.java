package crypto;

/** Thrown when a shop account can't be encrypted, decrypted or stored. */
public class CryptoException extends Exception {
    public CryptoException(String message) {
        super(message);
    }

    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
