/*
 * Two composables for the colour picker. IconToggle draws an icon button whose description string
 * follows `checked`. LabeledCard draws a surface holding the title and runs an effect built from
 * `content`. Each function first folds per-parameter change bits into `dirty` and skips its body
 * when nothing changed. It then registers a restarter holding its arguments so the composer can
 * call it again.
 */
package unnamed;

// Members of ColorPickerComponents that nothing calls wait here.

public abstract class ColorPickerComponents {
    public static final void IconToggle(boolean checked, Function0 onCheckedChange, Composer $composer2, int n) {
        $composer2.startRestartGroup(-708955645);
        // Each parameter owns a two-bit slot, and `checked` uses bits 1-2. The slot is filled with
        // 4 (changed) or 2 (unchanged) only when the caller left it at 0; otherwise `n` is kept.
        // Example: n = 0 with `checked` changed gives dirty = 4.
        int dirty = (n & 6) == 0 ? ($composer2.changed(checked) ? 4 : 2) | n : n;
        if ((n & 0x30) == 0) {
            dirty |= $composer2.changedInstance(onCheckedChange) ? 32 : 16;
        }
        // 18 is 16 | 2, meaning both slots report unchanged. With bit 0 also clear, the body is
        // skipped. Example: dirty = 18 skips and dirty = 20 runs.
        if ($composer2.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // `enabled` is passed as false, but default mask 4 makes `IconButton` replace it with
            // true. `dirty << 9` moves `checked` into the selected slot and `onCheckedChange` into
            // the `onClick` slot. Example: a changed `checked` (4) becomes 2048.
            IconButton(2130968600, StringResources.get(checked ? 2131362252 : 2131362251, $composer2), false, checked,
                    onCheckedChange, $composer2, dirty << 9 & 0xfc00, 4);
        } else {
            $composer2.skipToGroupEnd();
        }
        // A null result means no scope was recorded, so there is nothing to restart.
        Updatable endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            ToggleRestarter restarter = new ToggleRestarter();
            restarter.checked = checked;
            restarter.onCheckedChange = onCheckedChange;
            // The restarter stores the caller's `n`, not `dirty`, so change bits are worked out
            // again on restart.
            restarter.changed = (byte) n;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restarter);
        }
    }

    /**
     * Pill-shaped card at the bottom centre of the given scope, lifted 88 dp above the bottom
     * inset.
     */
    public static final void LabeledCard(AlignScope colors, String title, Function0 onClick, Function0 content,
            Composer $composer2, int changed) {
        $composer2.startRestartGroup(-1091152566);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = ($composer2.changed(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= $composer2.changed(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= $composer2.changedInstance(onClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= $composer2.changedInstance(content) ? 2048 : 1024;
        }
        // 1170 is 1024 + 128 + 16 + 2, so all four slots report unchanged. With bit 0 clear as
        // well, the body is skipped.
        if ($composer2.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            long primaryColor = ThemeUtil.primaryColor($composer2);
            // The effect block is rebuilt only when `content`'s slot reports changed (2048).
            int contentChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            // Remembered slots are matched by call order, so this read and update must keep their
            // position inside the group.
            Object rememberedValue = $composer2.rememberedValue();
            if (contentChanged != 0 || rememberedValue == ComposerKeys.Empty) {
                rememberedValue = new EffectLambda(content, null, (byte) 0);
                $composer2.updateRememberedValue(rememberedValue);
            }
            // Re-launched whenever the title changes.
            Effects.launchedEffect((Function2) rememberedValue, $composer2, title);
            Modifier aligned = colors.align(BaseModifier.INSTANCE, TextKeys.BottomCenter);
            WeakHashMap insetsViews = InsetsHolder.viewMap;
            Modifier cardModifier = PaddingModifiers.paddingDefault(
                    PaddingHelpers.windowInsetsPadding(aligned, ComposeSetter.currentInsets($composer2).systemBars),
                    0.0F, 0.0F, 0.0F, 88.0F, 7);
            Corner corner = Corners.percent(50);
            RoundedShape pillShape = new RoundedShape(corner, corner, corner, corner);
            // Same colour value as `SurfaceColor`.
            long surfaceColor = ColorUtil.fromLong(3992977408L);
            CardContent cardContent = new CardContent((byte) 1);
            cardContent.title = title;
            cardContent.color = primaryColor;
            cardContent.onClick = onClick;
            // The fence publishes the card's fields before the lambda wrapping it is handed to the
            // composer.
            VarHandle.storeStoreFence();
            CardComponent.surface(cardModifier, pillShape, surfaceColor, 0L, 0.0F, 0.0F,
                    ComposeHelpers.lambda(-318659931, cardContent, $composer2), $composer2, 12583296, 120);
        } else {
            $composer2.skipToGroupEnd();
        }
        Updatable endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            CardRestarter restarter = new CardRestarter((byte) 1);
            restarter.boxScope = colors;
            restarter.title = title;
            restarter.onClick = onClick;
            restarter.content = content;
            // As in IconToggle, the raw `changed` is kept so a restart recomputes `dirty`.
            restarter.changed = changed;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restarter);
        }
    }
}
