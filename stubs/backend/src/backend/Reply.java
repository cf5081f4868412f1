// Stand-in for the app's backend: one reply (status, content type, body).
package backend;

final class Reply {

    final int status;
    final String contentType;
    final String body;
    final byte[] bytes;

    Reply(int status, String contentType, String body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
        this.bytes = null;
    }

    Reply(String contentType, byte[] bytes) {
        this.status = 200;
        this.contentType = contentType;
        this.body = "";
        this.bytes = bytes;
    }

    static Reply json(Json.Obj o) {
        return new Reply(200, "application/json; charset=utf-8", o.toString());
    }

    static Reply html(String html) {
        return new Reply(200, "text/html; charset=utf-8", html);
    }

    static Reply error(int status, String message) {
        return new Reply(status, "application/json; charset=utf-8",
                Json.obj().put("status", "0").put("message", message).toString());
    }

    /** One endpoint. */
    interface Handler {
        Reply handle(Req r) throws Exception;
    }
}
