package com.obvelia.medical.obvelia.Util;

import android.content.Context;
import android.media.MediaRouter;

/**
 * Tells whether the phone's screen or video goes to another display (a projector, a monitor, a
 * cast receiver), so that videos are not played there. onCreate must be called first; until then
 * nothing counts as casted.
 */
public class MediaDetectHelper {

    private MediaRouter mMediaRouter;

    public void onCreate(Context context) {
        mMediaRouter = (MediaRouter) context.getSystemService(Context.MEDIA_ROUTER_SERVICE);
    }

    /**
     * True when the route selected for live video shows on a display of its own, which is the
     * case while the screen is cast or mirrored.
     */
    public boolean isCasted() {
        if (mMediaRouter == null) {
            return false;
        }
        MediaRouter.RouteInfo route = mMediaRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO);
        return route != null && route.getPresentationDisplay() != null;
    }
}
