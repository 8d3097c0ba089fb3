/*
 * A function object that builds a Moshi with JsonAdapterFactory; each invoke returns a new
 * instance.
 */
package app.account

import app.moshi.JsonAdapterFactory
import com.squareup.moshi.Moshi

class MoshiProvider() : () -> Moshi {
    override fun invoke(): Moshi {
        return Moshi.Builder()
            .add(JsonAdapterFactory())
            .build()
    }

    companion object {
        val instance = MoshiProvider()
    }
}
