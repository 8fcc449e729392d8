package unnamed;

import fr.drarotor.offlinemaptiles.app.MainActivity;

public final class ActivityActionProvider
implements ActivityAction {
    public MainActivity activity;
    public final byte kind;

    public ActivityActionProvider(byte by) {
        this.kind = by;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return this.activity.d();
            }
            case 1: {
                return this.activity.f();
            }
            case 2: {
                return this.activity.e();
            }
            case 3: {
                return this.activity.d();
            }
            case 4: {
                return this.activity.f();
            }
            case 5: {
                return this.activity.e();
            }
            case 6: {
                return this.activity.d();
            }
            case 7: {
                return this.activity.f();
            }
            default: {
                return this.activity.e();
            }
        }
    }
}
