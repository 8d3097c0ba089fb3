/*
 * Exposes five native string getters backed by the load_key library.
 */
package com.jalbevia.loadkey

class LoadKey {

    companion object{
        init {
            // Runs when LoadKey is first initialized, so the library loads before any external
            // call.
            System.loadLibrary("load_key")
        }
    }

    external fun getJsonSPrivateKey(): String
    external fun getJsonXPrivateKey(): String

    external fun getJsonSPublicKey(): String
    external fun getJsonXPublicKey(): String

    external fun getDecryptKey(): String

}
