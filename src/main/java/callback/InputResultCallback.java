package callback;

/**
 * The input screen's name for ResultCallback, under which its contract and presenter take it.
 */
public interface InputResultCallback extends ResultCallback {
}
