/*
 * Checks that resources the app reads by bare numeric literals still resolve to the expected
 * string, formatted string, drawable and plurals entries, and that a named string keeps its
 * package-qualified name.
 */
package fr.drarotor.offlinemaptiles;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The code reads resources by numeric literals: public.xml must keep each at its value and type. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    @Test
    public void literalIdsResolveToTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("Imports", res.getString(2131361987));
        // The literal must be a format string that takes the title first and the page number
        // second.
        assertEquals("Trail (page 2)", res.getString(2131361996, "Trail", 2));
        assertEquals("drawable", res.getResourceTypeName(2130968577));
        assertEquals("plurals", res.getResourceTypeName(2131296257));
        assertEquals("fr.drarotor.offlinemaptiles:string/import_in_progress", res.getResourceName(R.string.import_in_progress));
    }
}
