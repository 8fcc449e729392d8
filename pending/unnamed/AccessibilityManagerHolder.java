/*
 * Carries one Android AccessibilityManager reference as an AccessibilityBinding.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityManagerHolder implements AccessibilityBinding {
    public AccessibilityManager manager;
}
