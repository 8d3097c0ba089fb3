package app.ui.listener;

/** Outcome of loading an advert picture. */
public interface AdCallback {

    void onAdShow();

    void onAdError();
}
