/*
 * Keeps three parallel arrays (handlers, float weights and bytes) that share one size, and
 * resolves a route string against a destination matcher held in graphHolder. Every field is typed
 * Object, and each method casts it to the type it needs.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import java.util.LinkedHashMap;

public final class NavigationRouter {
    public Object handlers;
    public Object weights;
    public int size;
    public Object arguments;
    public Object routes;
    public Object graphHolder;

    /**
     * All three arrays start with room for 32 entries while size stays 0.
     */
    public NavigationRouter() {
        this.handlers = new FloatTransformer[32];
        this.weights = new float[32];
        this.arguments = new byte[32];
        ObjectMap defaults = ObjectMaps.EMPTY;
        this.routes = new ObjectMap();
        this.graphHolder = new ObjectMap();
    }

    /**
     * Returns null when graphHolder or its matcher is null, or when matchArguments gives no
     * bundle. Otherwise the bundle, the matcher's score for the built Uri and its destinationId go
     * into a new RouteConfig. A null str throws NullPointerException at getClass.
     */
    public final RouteConfig findRoute(String str) {
        str.getClass();
        KeyMap keyMap = (KeyMap) this.graphHolder;
        if (keyMap != null) {
            DestinationMatcher matcher = (DestinationMatcher) keyMap.getValue();
            if (matcher != null) {
                int defaultId = RouteKey.defaultId;
                Uri uri = Uri.parse("android-app://androidx.navigation/".concat(str));
                uri.getClass();
                Bundle bundle = matcher.matchArguments(uri, (LinkedHashMap) this.arguments);
                if (bundle != null) {
                    int score = matcher.matchScore(uri);
                    RouteKey routeKey = (RouteKey) this.handlers;
                    int destinationId = matcher.destinationId;
                    return new RouteConfig(routeKey, bundle, destinationId, score, false, -1);
                }
            }
        }
        return null;
    }

    /**
     * Does nothing when the handler is absent. Otherwise the entries after index move left in all
     * three arrays, which keeps them aligned by index. Example: size 3 and index 1 give next 2,
     * and size ends at 2.
     */
    public final void removeHandler(FloatTransformer remapFloat) {
        int index = ArrayUtils.indexOf((FloatTransformer[]) this.handlers, remapFloat);
        if (index < 0) {
            return;
        }
        FloatTransformer[] handlerArray = (FloatTransformer[]) this.handlers;
        int next = index + 1;
        ArrayUtils.copyInto(handlerArray, handlerArray, index, next, this.size);
        int count = this.size;
        ((FloatTransformer[]) this.handlers)[count - 1] = null;
        float[] weightArray = (float[]) this.weights;
        System.arraycopy(weightArray, next, weightArray, index, count - next);
        byte[] argumentArray = (byte[]) this.arguments;
        System.arraycopy(argumentArray, next, argumentArray, index, this.size - next);
        this.size--;
    }

    /**
     * Leaves every reference field null and size at 0.
     */
    public NavigationRouter(int i) {
    }
}
