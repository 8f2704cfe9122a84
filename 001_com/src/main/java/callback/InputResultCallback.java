package callback;

/**
 * The input screen's name for ResultCallback (InputContract, InputPresenter): the presenter hands
 * it on to InputModel, which reports through ResultCallback's two onResult methods.
 */
public interface InputResultCallback extends ResultCallback {
}
