/*
 * Draws a card from a BoxParams' modifier, background and content color, inside a restartable
 * composer group; the card body is a lambda capturing the same params. When the params are
 * unchanged and the composer allows skipping, the body is skipped, and either way a restart block
 * holding this object and the params is attached to the closing scope.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class BoxContent {
	
public static final BoxContent INSTANCE = new BoxContent();
	
public final void render(BoxParams state, Composer2 composer, int flags) {
    BoxParams params = state;
    composer.startGroup(882141204);
    // changed(params) adds 4 when the params changed and 2 when not, so an unforced, unchanged
    // call yields low bits 2 and may be skipped.
    int changedFlags = flags | (composer.changed(params) ? 4 : 2);
    if (composer.shouldExecute(
            changedFlags & 1,
            (changedFlags & 3) != 2
    )) {
        long containerColor = params.background;

        long contentColor = params.contentColor;

        Modifier2 modifier = params.modifier;
        ContentLambda content = new ContentLambda((byte) 0);

        content.state = params;
        VarHandle.storeStoreFence();
        CardComponent.card(
                modifier, null, containerColor, contentColor, 0.0F, 0.0F,
                RuntimeHelpers.composableLambda(1991263321, content, composer), composer, 12582912, 98
        );
    } else {
        composer.skipToGroupEnd();
    }
    ScopeUpdate endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
        ScopeUpdateBlock block = new ScopeUpdateBlock((byte) 7);
        block.owner = this;
        block.state = params;
        VarHandle.storeStoreFence();
        endRestartGroup.block = block;
    }

}

}
