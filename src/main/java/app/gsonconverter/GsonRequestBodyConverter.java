/*
 * Serializes a value to JSON and wraps the bytes in a request body labelled application/json with
 * UTF-8. The adapter writes through a Gson JsonWriter into a UTF-8 OutputStreamWriter. That writer
 * feeds an in-memory okio Buffer, whose contents become the body.
 */
package app.gsonconverter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okio.Buffer;

import retrofit2.Converter;

import okhttp3.RequestBody;
import okhttp3.MediaType;

final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
  private static final MediaType MEDIA_TYPE = MediaType
        .get("application/json; charset=UTF-8");
  private static final Charset UTF_8 = Charset.forName("UTF-8");

  private final Gson gson;
  private final TypeAdapter<T> adapter;

  GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public RequestBody convert(T value) throws IOException {
    Buffer buffer = new Buffer();
    Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
    JsonWriter jsonWriter = gson.newJsonWriter(writer);
    adapter.write(jsonWriter, value);
    // Closing the JsonWriter also closes and flushes the OutputStreamWriter, which may still hold
    // encoded characters; reading the buffer before this could drop the tail of the JSON.
    jsonWriter.close();
    // readByteString drains the whole buffer into an immutable byte string for the body.
    return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
  }
}
