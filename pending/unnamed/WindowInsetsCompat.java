/*
 * Wraps window insets in an Impl chosen by SDK level. toWindowInsetsCompat builds a wrapper from
 * platform insets and, for an attached view, fills in root-view data. The copy constructor copies
 * another wrapper's Impl according to its runtime type, and equality and hashing go through the
 * Impl. consumeInsets is a separate helper that shrinks an InsetsValue.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.lang.invoke.VarHandle;
import java.util.Objects;

public final class WindowInsetsCompat {
    public Impl impl;
    public static WindowInsetsCompat CONSUMED;

    static {
        // SDK 34 and above takes ImplApi34's CONSUMED; any lower level takes ImplApi30's.
        if (Build.VERSION.SDK_INT >= 34) {
            CONSUMED = ImplApi34.CONSUMED;
        } else {
            CONSUMED = ImplApi30.CONSUMED;
        }
    }

    public WindowInsetsCompat(WindowInsetsCompat other) {
        // The first matching check wins, and the 35 and 34 copies also need the running SDK to be
        // at least that high; an Impl of none of the listed types becomes a plain Impl.
        if (other != null) {
            Impl otherImpl = other.impl;
            if (Build.VERSION.SDK_INT >= 35 && otherImpl instanceof ImplApi35) {
                this.impl = new ImplApi35(this, (ImplApi35) otherImpl);
            } else if (Build.VERSION.SDK_INT >= 34 && otherImpl instanceof ImplApi34) {
                this.impl = new ImplApi34(this, (ImplApi34) otherImpl);
            } else if (otherImpl instanceof ImplApi33) {
                this.impl = new ImplApi33(this, (ImplApi33) otherImpl);
            } else if (otherImpl instanceof ImplApi30) {
                this.impl = new ImplApi30(this, (ImplApi30) otherImpl);
            } else if (otherImpl instanceof ImplApi29) {
                this.impl = new ImplApi29(this, (ImplApi29) otherImpl);
            } else if (otherImpl instanceof ImplApi28) {
                this.impl = new ImplApi28(this, (ImplApi28) otherImpl);
            } else if (otherImpl instanceof ImplApi21) {
                this.impl = new ImplApi21(this, (ImplApi21) otherImpl);
            } else if (otherImpl instanceof ImplApi27) {
                this.impl = new ImplApi27(this, (ImplApi27) otherImpl);
            } else {
                this.impl = new Impl(this);
            }
            otherImpl.copyWindowDataInto(this);
            return;
        }
        // A null source gives a plain Impl with no copied window data.
        this.impl = new Impl(this);
    }

    public static InsetsValue consumeInsets(InsetsValue insets, int i, int i2, int i3, int i4) {
        // Each side drops by its amount and stops at 0: left 10 minus 4 gives 6, and left 3 minus
        // 5 gives 0.
        int left = Math.max(0, insets.left - i);
        int top = Math.max(0, insets.top - i2);
        int right = Math.max(0, insets.right - i3);
        int bottom = Math.max(0, insets.bottom - i4);
        // When no side changed, for instance when all four amounts are 0, the argument itself
        // comes back instead of a new InsetsValue.
        if (left == insets.left && top == insets.top && right == insets.right && bottom == insets.bottom) {
            return insets;
        }

        return InsetsValue.of(left, top, right, bottom);
    }

    public static WindowInsetsCompat toWindowInsetsCompat(View view, WindowInsets windowInsets) {
        // A null argument throws NullPointerException before any wrapper is built.
        Objects.requireNonNull(windowInsets);
        WindowInsetsCompat compat = new WindowInsetsCompat();
        Impl impl;
        // Below SDK 34, ImplApi33 is used whatever the actual level.
        if (Build.VERSION.SDK_INT >= 35) {

            impl = new ImplApi35(compat, windowInsets);
            compat.impl = impl;
        } else if (Build.VERSION.SDK_INT >= 34) {

            impl = new ImplApi34(compat, windowInsets);
            compat.impl = impl;
        } else {

            impl = new ImplApi33(compat, windowInsets);
            compat.impl = impl;
        }
        VarHandle.storeStoreFence();
        // Root-view data is filled in only for an attached view; otherwise these steps are
        // skipped.
        if (view != null && view.isAttachedToWindow()) {
            int viewState = ViewSupport.state;
            impl.setRootWindowInsets(RootInsetsReader.getRootWindowInsets(view));
            View rootView = view.getRootView();
            impl.copyRootViewBounds(rootView);
            impl.setRootView(rootView);
            impl.updateRootViewData();
            impl.setSystemUiVisibility(view.getWindowSystemUiVisibility());
        }
        return compat;
    }

    public final WindowInsets toWindowInsets() {
        Impl impl = this.impl;
        // Only an ImplApi27 instance carries platform insets; any other Impl gives null.
        if (impl instanceof ImplApi27) {
            ImplApi27 platformImpl = (ImplApi27) impl;
            return platformImpl.platformInsets;
        } else {
            return null;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WindowInsetsCompat)) {
            return false;
        }
        WindowInsetsCompat compat = (WindowInsetsCompat) object;
        return Objects.equals(this.impl, compat.impl);
    }

    @Override
    public final int hashCode() {
        Impl impl = this.impl;
        // A null Impl hashes to 0, which matches equals treating two null Impls as equal.
        return impl != null ? impl.hashCode() : 0;
    }

    public WindowInsetsCompat() {}
}
