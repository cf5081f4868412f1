/*
 * Builds a multipart/form-data request body by hand and hands back the raw reply. getBody writes
 * one part for each entry of getParams(), then one file part for each entry of getByteData(), then
 * the closing boundary, all into one byte buffer. Subclasses supply the data by overriding those
 * two methods; unless overridden, both return null (getParams by Volley's default).
 * parseNetworkResponse wraps the response with cache headers parsed from it, and deliverResponse
 * passes it to the listener given to the constructor.
 */
package com.obvelia.medical.obvelia.Helper;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * multipart/form-data POST: the text fields of getParams() and the files of getByteData().
 * The raw NetworkResponse is handed to the listener.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {
    private final String twoHyphens = "--";
    private final String lineEnd = "\r\n";
    /**
     * Set once per request object, so the Content-Type header and every delimiter in getBody use
     * the same value; a request made at millisecond 1700 uses "apiclient-1700".
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();

    private final Response.Listener<NetworkResponse> mListener;

    public VolleyMultipartRequest(int method, String url,
                                  Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mListener = listener;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Each text part is a delimiter line, a disposition with the field name, a
                    // UTF-8 text content type, a blank line, then the value and CRLF; a null value
                    // is sent as an empty string.
                    writeString(bos, twoHyphens + boundary + lineEnd);
                    writeString(bos, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + lineEnd);
                    writeString(bos, "Content-Type: text/plain; charset=UTF-8" + lineEnd);
                    writeString(bos, lineEnd);
                    writeString(bos, (entry.getValue() == null ? "" : entry.getValue()) + lineEnd);
                }
            }
            Map<String, DataPart> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                    DataPart dataPart = entry.getValue();
                    writeString(bos, twoHyphens + boundary + lineEnd);
                    writeString(bos, "Content-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"; filename=\"" + dataPart.getFileName() + "\"" + lineEnd);
                    // File parts carry no Content-Type line, so the blank line follows the
                    // disposition directly; null content gives an empty part body.
                    writeString(bos, lineEnd);
                    if (dataPart.getContent() != null) {
                        bos.write(dataPart.getContent());
                    }
                    writeString(bos, lineEnd);
                }
            }
            // The closing delimiter has "--" on both sides, which marks the end of the body for
            // the server.
            writeString(bos, twoHyphens + boundary + twoHyphens + lineEnd);
            return bos.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    private void writeString(ByteArrayOutputStream bos, String text) throws IOException {
        bos.write(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Files to upload, by form field name. None by default.
     */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        // Override to return file parts keyed by form field name; with null, only the text fields
        // are sent.
        return null;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    /**
     * One file of the multipart body.
     */
    public static class DataPart {
        private String fileName;
        private byte[] content;

        public DataPart(String fileName, byte[] data) {
            this.fileName = fileName;
            this.content = data;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getContent() {
            return content;
        }
    }
}
