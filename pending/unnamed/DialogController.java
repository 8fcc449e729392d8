/*
 * Drives a PopupDialog from two callbacks chosen by mode. Mode 0 shows the dialog and returns an
 * EffectHandle bound to it. Any other mode treats the argument as a back press.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class DialogController implements ActionLambda {

    public  PopupDialog dialog;
    public final byte mode;

    public DialogController(byte flags) {
        this.mode = flags;
    }

    @Override
    public Object invoke(Object argument) {
        switch(this.mode) {
            case 0:
                EffectScope observer = (EffectScope)argument;
                PopupDialog dialogInt = this.dialog;
                dialogInt.show();
                EffectHandle bridge = new EffectHandle((byte)1);
                bridge.target = this.dialog;
                // The fence orders the write of target before the handle is returned.
                VarHandle.storeStoreFence();
                return bridge;
            default:
                BackPressEvent searchBridge = (BackPressEvent)argument;
                // A dialog that is not dismissible consumes the back press without any action.
                if (this.dialog.settings.dismissible) {
                    this.dialog.onDismiss.invoke();
                }

                return um2.a;
        }
    }
}
