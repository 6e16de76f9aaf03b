package com.ralderix.oapi.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fields of a multipart form; a value may be a string or a File.
 */
public class Formdata {
    /**
     * Read by HttpApiRequest.translateFormData, in the order the fields were added.
     */
    Map<String, Object> fields = new LinkedHashMap<>();

    public void addField(String key, Object value) {
        fields.put(key, value);
    }
}
