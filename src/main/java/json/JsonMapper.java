/*
 * Extends Jackson's ObjectMapper so callers can build one with a default JsonFactory or pass in
 * their own.
 */
package json;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * json转换
 */
public class JsonMapper extends ObjectMapper {
    private static final long serialVersionUID = 1l;

    public JsonMapper() {
        this(new JsonFactory());
    }

    public JsonMapper(JsonFactory jf) {
        super(jf);
    }
}
