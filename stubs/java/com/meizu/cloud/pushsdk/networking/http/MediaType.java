// Stand-in for the Meizu push SDK's bundled http MediaType: the content type of a request body.
package com.meizu.cloud.pushsdk.networking.http;

public final class MediaType {
}
