/*
 * Replays a composable call with captured arguments, choosing the body by kind and always
 * returning Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * kind picks the body: 0 calls settingsCard; the other kind (ColorSwatchRow) waits in
 * SwitchInvoker.rest.java. payload, second and third change type with kind, so a mismatch throws
 * ClassCastException.
 */
public final class SwitchInvoker implements Function2 {
    public final byte kind;
    public int number;
    public Serializable payload;
    public boolean flag;
    public Object second;
    public Function1 lambda;
    public Object third;

    public SwitchInvoker(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A kind other than 0 matches no case and goes straight to returning Unit.
        byte kind = this.kind;
        Object result;
        switch (kind) {
            case 0:
            {
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                // result briefly holds the boxed number, is cast back to int for settingsCard, and
                // is then overwritten with Unit.
                result = this.number;
                String title = (String) this.payload;
                String body = (String) this.second;
                String hint = (String) this.third;
                boolean flag = this.flag;
                Function1 action = this.lambda;
                // updateChangedFlags is always called with 1, not with any stored flags.
                int pLeft = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeUtils2.settingsCard((int) result, title, body, hint, flag, action, composer2, pLeft);
                break;
            }
        }
        result = Unit.INSTANCE;
        return result;
    }
}
