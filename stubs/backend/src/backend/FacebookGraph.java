// Stand-in for Facebook's Graph API, which can't be reached here: /me names the account that the
// sign-in stand-in (stubs/facebook, FacebookActivity) put in the access token, "email|name".
package backend;

import java.util.Map;

final class FacebookGraph {

    private FacebookGraph() {
    }

    static void routes(Map<String, Reply.Handler> m) {
        m.put("/v3.2/me", r -> {
            String token = r.p("access_token");
            int bar = token.indexOf('|');
            if (bar < 1) {
                return Reply.error(400, "bad access_token");
            }
            return Reply.json(Json.obj().put("id", token.substring(0, bar)).put("email", token.substring(0, bar))
                    .put("name", token.substring(bar + 1)));
        });
    }
}
