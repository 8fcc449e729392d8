/*
 * Styles a window edge-to-edge. The decor stops fitting system windows, both bars become
 * transparent and navigation contrast is enforced. The light-appearance flag of each bar is then
 * set through an insets controller chosen by API level.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class WindowInsetsStyler extends InsetsStyleBase {
    @Override
    public void applySystemBarStyle(BarStyle darkStyle, BarStyle lightStyle, Window window, View view, boolean isDarkStatusBar, boolean isDarkNavBar) {
        // These getClass() calls make a null argument throw NullPointerException before any window
        // is changed.
        darkStyle.getClass();
        lightStyle.getClass();
        window.getClass();
        view.getClass();

        TileFactory.setDecorFitsSystemWindows(window, false);

        // Transparent status and navigation bars
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);

        ViewGroup vg = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (vg != null) {
            ViewTreeIterator iterator = new ViewTreeIterator((byte) 9);
            iterator.root = vg;
            VarHandle.storeStoreFence();
            // Walks the view tree for a view whose tag is a four-element List starting with a
            // SystemBarTag, and the walk stops at the first such view.
            while (iterator.hasNext()) {
                View child = (View) iterator.next();
                Object tag = child.getTag();
                if (tag instanceof List) {
                    List tagsCollection = (List) tag;
                    if (tagsCollection.size() == 4 && tagsCollection.get(0) instanceof SystemBarTag) {
                        for (Object item : tagsCollection) {
                        }
                        break;
                    }
                }
            }
        }

        window.setNavigationBarContrastEnforced(true);

        AnimationControl controller = new AnimationControl(view);
        AnimationBounds sysIcons;
        // API 35 and later get InsetsControllerApi35, while older versions use AnimationBounds,
        // and both are built on the same AnimationControl.
        if (Build.VERSION.SDK_INT >= 35) {
            sysIcons = new InsetsControllerApi35(window, controller);
        } else {
            sysIcons = new AnimationBounds(window, controller);
        }

        // The flags are inverted here, so a bar marked dark (true) has light appearance set to
        // false.
        sysIcons.setAppearanceLightNavigationBars(!isDarkNavBar);
        sysIcons.setAppearanceLightStatusBars(!isDarkStatusBar);
    }
}
