/*
 * A function object that builds a Moshi with JsonAdapterFactory; each invoke returns a new
 * instance.
 */
package app.account

import adapter.FallbackAdapter
import com.squareup.moshi.Moshi

class MoshiProvider() : () -> Moshi {
    override fun invoke(): Moshi {
        return Moshi.Builder()
            .add(FallbackAdapter())
            .build()
    }

    companion object {
        val instance = MoshiProvider()
    }
}
