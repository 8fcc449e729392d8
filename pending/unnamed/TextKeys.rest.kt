/*
 * Bundles unrelated helpers behind one class keyed by a byte kind: an equality policy, a cursor
 * reset, a range lookup over laid-out text, shared constant instances, cached color defaults for
 * tiles and text fields, an outlined field container, a text field wrapper and two coroutine file
 * transfers. The kind byte changes behavior only in equivalent and toString, and every other
 * member ignores it. Both color resolvers read the scheme from PlatformHolder.local and store what
 * they build back on that scheme, so later calls reuse it. Both transfers wait for FileStateCache
 * to go idle and run on the IO dispatcher with the caller's Job. When they fail, they remove
 * partial output under NonCancellable.
 */
package unnamed

// TextKeys.kt as the first commit had it: nothing constructs this class or calls its members; it waits here.
// The program's callers use TextKeys as a static facade (src/main/java/unnamed/TextKeys.java).

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

/**
 * Implements five interfaces at once. Kind is fixed at construction and is read only by equivalent
 * and toString, so instances that differ only in kind behave alike everywhere else.
 */
class TextKeys(@JvmField val kind: Byte) : Matcher2, EquivalencePolicy, Matcher, Resettable, RangeResolver {

    /**
     * Kind 21 reports every pair as different, even a value paired with itself. Every other kind,
     * 27 included, compares by reference, so two equal but distinct strings count as different.
     */
    override fun equivalent(a: Any?, b: Any?): Boolean = when (kind.toInt()) {
        21    -> false           // NeverEqualPolicy
        else  -> a === b         // identity comparison
    }

    /**
     * Returns false for all inputs and every kind, even kind 21, whose equivalent is always false.
     */
    override fun isNeverEquivalent(a: Any?, b: Any?): Boolean = false

    /**
     * Only kinds 21 and 27 get a fixed name; the rest fall back to the inherited toString.
     */
    override fun toString(): String = when (kind.toInt()) {
        21 -> "NeverEqualPolicy"
        27 -> "ReferentialEqualityPolicy"
        else -> super.toString()
    }

    /**
     * Ignores kind and hands the whole reset to the cursor's clear.
     */
    override fun reset(cb: Cursor) = cb.clear()
    /**
     * Throws ClassCastException when the selection's source is not a TextLayout. Otherwise it
     * finds the boundary start and end around offset i in the plain text and packs both into one
     * Long with TextSupport.packRange.
     */
    override fun resolveLength(hh: SelectionState, i: Int): Long {
        val text = (hh.source as TextLayout).input.styledText.text
        return TextSupport.packRange(TextSupport.boundaryStart(text, i), TextSupport.boundaryEnd(text, i))
    }

    companion object {
        /**
         * The nine constants cover every pairing of -1, 0 and 1. The second float follows Top
         * (-1), Center (0) or Bottom (1) in the name, and the first follows Start, Center or End.
         * For example, TopStart is (-1, -1) and BottomEnd is (1, 1).
         */
        @JvmField val TopStart = ColorToken(-1f, -1f)
        @JvmField val TopCenter = ColorToken(0f, -1f)
        @JvmField val TopEnd = ColorToken(1f, -1f)
        @JvmField val CenterStart = ColorToken(-1f, 0f)
        @JvmField val Center = ColorToken(0f, 0f)
        @JvmField val CenterEnd = ColorToken(1f, 0f)
        @JvmField val BottomStart = ColorToken(-1f, 1f)
        @JvmField val BottomCenter = ColorToken(0f, 1f)
        @JvmField val BottomEnd = ColorToken(1f, 1f)

        /**
         * Horizontal biases exist here for -1 and 0, and vertical ones for -1, 0 and 1.
         */
        @JvmField val StartBias = HorizontalBias(-1f)
        @JvmField val CenterHorizontalBias = HorizontalBias(0f)
        @JvmField val TopBias = VerticalBias(-1f)
        @JvmField val CenterVerticalBias = VerticalBias(0f)
        @JvmField val BottomBias = VerticalBias(1f)

        /**
         * Shared instances keyed by number, each built once with the companion. Among the TextKeys
         * ones, only KindTwentyOne and KindTwentySeven get their own toString text, and only
         * KindTwentyOne changes equivalent.
         */
        @JvmField val KeyTwo: PolicyKey = PolicyKey(2)
        @JvmField val KindFour: TextKeys = TextKeys(4)
        @JvmField val TagTwentySeven: TagPolicy = TagPolicy(27)
        @JvmField val ValueTwentyFive: ValuePolicy = ValuePolicy(25)
        @JvmField val ValueTwentySix: ValuePolicy = ValuePolicy(26)
        @JvmField val ValueTwentySeven: ValuePolicy = ValuePolicy(27)
        @JvmField val ValueTwentyEight: ValuePolicy = ValuePolicy(28)
        @JvmField val FlagTwenty: FlagPolicy = FlagPolicy(20)
        @JvmField val KindFive: TextKeys = TextKeys(5)
        @JvmField val KindSix: TextKeys = TextKeys(6)
        @JvmField val KindSeven: TextKeys = TextKeys(7)
        @JvmField val KindEight: TextKeys = TextKeys(8)
        @JvmField val KindNine: TextKeys = TextKeys(9)
        @JvmField val KindTen: TextKeys = TextKeys(10)
        @JvmField val KindEleven: TextKeys = TextKeys(11)

        /**
         * All four values are NaN. NaN compares unequal even to itself, so comparing a field with
         * this constant's field using == always gives false; isNaN is needed instead.
         */
        @JvmField val UnsetRect: FloatBounds = FloatBounds(Float.NaN, Float.NaN, Float.NaN, Float.NaN)

        @JvmField val KindThirteen: TextKeys = TextKeys(13)
        @JvmField val KindFourteen: TextKeys = TextKeys(14)
        @JvmField val KindFifteen: TextKeys = TextKeys(15)
        @JvmField val KindSixteen: TextKeys = TextKeys(16)
        @JvmField val KindSeventeen: TextKeys = TextKeys(17)
        @JvmField val KindEighteen: TextKeys = TextKeys(18)
        @JvmField val KindNineteen: TextKeys = TextKeys(19)
        @JvmField val KindTwenty: TextKeys = TextKeys(20)
        @JvmField val KindTwentyOne: TextKeys = TextKeys(21)
        @JvmField val KindTwentyTwo: TextKeys = TextKeys(22)
        @JvmField val KindTwentyThree: TextKeys = TextKeys(23)
        @JvmField val KindTwentyFour: TextKeys = TextKeys(24)
        @JvmField val KindTwentyFive: TextKeys = TextKeys(25)
        @JvmField val KindTwentySix: TextKeys = TextKeys(26)
        @JvmField val KindTwentySeven: TextKeys = TextKeys(27)
        @JvmField val KindTwentyEight: TextKeys = TextKeys(28)
        @JvmField val KindTwentyNine: TextKeys = TextKeys(29)

        // Built once per scheme and cached on it.
        @JvmStatic
        @Composable
        fun resolveDefaults(): TileColors {
            // The cache lives on the scheme object itself, so two different schemes each build and
            // keep their own TileColors.
            val scheme = PlatformHolder.local.current
            var colors = scheme.defaults
            // Once defaults is set, it is returned unchanged on every later call, even if colorFor
            // would now give other colors for the same tokens.
            if (colors == null) {
                val icon = PlatformHolder.colorFor(scheme, TileTokens.Icon)
                val transparent = ColorValue.Transparent
                val active = TileTokens.ActiveIcon
                val activeIcon = PlatformHolder.colorFor(scheme, active)
                val disabled = TileTokens.Disabled
                // The disabled icon, disabled active icon, disabled accent and muted colors all
                // come from the Disabled token at alpha 0.38, so they are equal. Active icon and
                // accent both come from ActiveIcon.
                val disabledIcon = ColorValue.withAlpha(0.38f, PlatformHolder.colorFor(scheme, disabled))
                val disabledActiveIcon = ColorValue.withAlpha(0.38f, PlatformHolder.colorFor(scheme, disabled))
                val accent = PlatformHolder.colorFor(scheme, active)
                val highlight = PlatformHolder.colorFor(scheme, TileTokens.Highlight)
                val disabledAccent = ColorValue.withAlpha(0.38f, PlatformHolder.colorFor(scheme, disabled))
                val disabledHighlight =
                    ColorValue.withAlpha(0.38f, PlatformHolder.colorFor(scheme, TileTokens.DisabledHighlight))
                val mutedColor = ColorValue.withAlpha(0.38f, PlatformHolder.colorFor(scheme, disabled))
                // Every container color is transparent, so only the icon, accent, highlight and
                // muted colors vary with the scheme.
                colors = TileColors()
                colors.iconColor = icon
                colors.containerColor = transparent
                colors.activeIconColor = activeIcon
                colors.activeContainerColor = transparent
                colors.disabledIconColor = disabledIcon
                colors.disabledContainerColor = transparent
                colors.disabledActiveIconColor = disabledActiveIcon
                colors.accentColor = accent
                colors.highlightColor = highlight
                colors.disabledAccentColor = disabledAccent
                colors.disabledHighlightColor = disabledHighlight
                colors.mutedColor = mutedColor
                // Stored only after every field is set, so a later call never picks up a partly
                // filled TileColors from this build.
                scheme.defaults = colors
            }
            return colors
        }

        // Cached on the scheme; rebuilt when the current selection colors differ from the cached ones.
        @JvmStatic
        @Composable
        fun resolveTextStyle(): TextStyleSpec {
            val scheme = PlatformHolder.local.current
            var style = scheme.textStyle
            if (style != null) {
                // Only the selection colors are checked for staleness. The other fields keep
                // whatever the scheme gave when the style was first built.
                val selection = style.selectionColors
                val current = SelectionColorsHolder.local.current
                // When the local value is null, current ?: selection keeps the cached selection in
                // the copy.
                if (selection != current) {
                    // Rebuilds by position. The eleventh argument is the selection colors, and
                    // every other field is copied one for one, so the order must match the
                    // TextStyleSpec constructor exactly.
                    style = TextStyleSpec(
                        style.focusedTextColor, style.unfocusedTextColor, style.disabledTextColor,
                        style.errorTextColor, style.focusedContainerColor, style.unfocusedContainerColor,
                        style.disabledContainerColor, style.errorContainerColor, style.cursorColor,
                        style.errorCursorColor, current ?: selection, style.focusedIndicatorColor,
                        style.unfocusedIndicatorColor, style.disabledIndicatorColor, style.errorIndicatorColor,
                        style.focusedLeadingIconColor, style.unfocusedLeadingIconColor,
                        style.disabledLeadingIconColor, style.errorLeadingIconColor,
                        style.focusedTrailingIconColor, style.unfocusedTrailingIconColor,
                        style.disabledTrailingIconColor, style.errorTrailingIconColor, style.focusedLabelColor,
                        style.unfocusedLabelColor, style.disabledLabelColor, style.errorLabelColor,
                        style.focusedPlaceholderColor, style.unfocusedPlaceholderColor,
                        style.disabledPlaceholderColor, style.errorPlaceholderColor,
                        style.focusedSupportingTextColor, style.unfocusedSupportingTextColor,
                        style.disabledSupportingTextColor, style.errorSupportingTextColor, style.focusedPrefixColor,
                        style.unfocusedPrefixColor, style.disabledPrefixColor, style.errorPrefixColor,
                        style.focusedSuffixColor, style.unfocusedSuffixColor, style.disabledSuffixColor,
                        style.errorSuffixColor,
                    )
                    // Replaces the cached style, so the next call compares against the new
                    // selection colors.
                    scheme.textStyle = style
                }
            }
            // Reached only when the scheme had no cached style, because a rebuilt copy is never
            // null.
            if (style == null) {
                val transparent = ColorValue.Transparent
                // Arguments follow the same order as the copy above: four text colors, four
                // transparent containers, cursor, error cursor, selection, then indicator, leading
                // icon, trailing icon, label, placeholder, supporting text, prefix and suffix,
                // each as focused, unfocused, disabled, error. Disabled entries take alpha 0.38,
                // except the disabled indicator at 0.12. Placeholder uses one token for three
                // states and DisabledInput for its disabled state, and prefix and suffix use one
                // token each.
                val created = TextStyleSpec(
                    PlatformHolder.colorFor(scheme, FieldTokens.FocusedInput),
                    PlatformHolder.colorFor(scheme, FieldTokens.Input),
                    ColorValue.withAlpha(0.38f, PlatformHolder.colorFor(scheme, FieldTokens.DisabledInput)),
                    PlatformHolder.colorFor(scheme, FieldTokens.ErrorInput),
                    transparent, transparent, transparent, transparent,
                    PlatformHolder.colorFor(scheme, FieldTokens.Caret),
                    PlatformHolder.colorFor(scheme, FieldTokens.ErrorCaret),
                    SelectionColorsHolder.local.current,
                    PlatformHolder.colorFor(scheme, FieldTokens.FocusedOutline),
                    PlatformHolder.colorFor(scheme, FieldTokens.Outline),
                    ColorValue.withAlpha(0.12f, PlatformHolder.colorFor(scheme, FieldTokens.DisabledOutline)),
                    PlatformHolder.colorFor(scheme, FieldTokens.ErrorOutline),
                    PlatformHolder.colorFor(scheme, FieldTokens.FocusedLeadingIcon),
                    PlatformHolder.colorFor(scheme, FieldTokens.LeadingIcon),
                    ColorValue.withAlpha(0.38f, PlatformHolder.colorFor(scheme, FieldTokens.DisabledLeadingIcon)),
                    PlatformHolder.colorFor(scheme, FieldTokens.ErrorLeadingIcon),
                    PlatformHolder.colorFor(scheme, FieldTokens.FocusedTrailingIcon),
                    PlatformHolder.colorFor(scheme, FieldTokens.TrailingIcon),
                    ColorValue.withAlpha(0.38f, PlatformHolder.colorFor(scheme, FieldTokens.DisabledTrailingIcon)),
                    PlatformHolder.colorFor(scheme, FieldTokens.ErrorTrailingIcon),
                    PlatformHolder.colorFor(scheme, FieldTokens.FocusedLabel),
                    PlatformHolder.colorFor(scheme, FieldTokens.Label),
                    ColorValue.withAlpha(0.38f, PlatformHolder.colorFor(scheme, FieldTokens.DisabledLabel)),
                    PlatformHolder.colorFor(scheme, FieldTokens.ErrorLabel),
                    PlatformHolder.colorFor(scheme, FieldTokens.Placeholder),
                    PlatformHolder.colorFor(scheme, FieldTokens.Placeholder),
                    ColorValue.withAlpha(0.38f, PlatformHolder.colorFor(scheme, FieldTokens.DisabledInput)),
                    PlatformHolder.colorFor(scheme, FieldTokens.Placeholder),
                    PlatformHolder.colorFor(scheme, FieldTokens.FocusedSupportingText),
                    PlatformHolder.colorFor(scheme, FieldTokens.SupportingText),
                    ColorValue.withAlpha(0.38f, PlatformHolder.colorFor(scheme, FieldTokens.DisabledSupportingText)),
                    PlatformHolder.colorFor(scheme, FieldTokens.ErrorSupportingText),
                    PlatformHolder.colorFor(scheme, FieldTokens.Prefix),
                    PlatformHolder.colorFor(scheme, FieldTokens.Prefix),
                    ColorValue.withAlpha(0.38f, PlatformHolder.colorFor(scheme, FieldTokens.Prefix)),
                    PlatformHolder.colorFor(scheme, FieldTokens.Prefix),
                    PlatformHolder.colorFor(scheme, FieldTokens.Suffix),
                    PlatformHolder.colorFor(scheme, FieldTokens.Suffix),
                    ColorValue.withAlpha(0.38f, PlatformHolder.colorFor(scheme, FieldTokens.Suffix)),
                    PlatformHolder.colorFor(scheme, FieldTokens.Suffix),
                )
                // Cached before returning, so later calls take the staleness check above instead
                // of building again.
                scheme.textStyle = created
                return created
            }
            return style
        }

    }

    /**
     * Draws a bordered, filled box whose border color, border width and fill follow the enabled
     * and focus state. For example, enabled and focused animates toward focusedIndicatorColor and
     * a width of 2.0. Disabled jumps to disabledIndicatorColor and 1.0 with no animation.
     */
    @Composable
    fun outlinedContainer(
        enabled: Boolean,
        interactions: InteractionStream,
        modifier: UiModifier = EmptyModifier,
        colors: TextStyleSpec,
        shape: ShapeSpec,
        focusedWidth: Thickness = Thickness(2.0f),
        unfocusedWidth: Thickness = Thickness(1.0f),
    ) {
        // Focus comes only from the interaction stream, so the look changes only on focus events
        // that the stream reports.
        val focused = FocusTracking.focusState(interactions).value
        // Disabled takes precedence over focus, so a disabled field that still holds focus gets
        // the disabled color.
        val indicatorColor = if (!enabled) {
            colors.disabledIndicatorColor
        } else if (focused) {
            colors.focusedIndicatorColor
        } else {
            colors.unfocusedIndicatorColor
        }
        val effects = MotionKey.FastEffects
        val effectsSpec = StyleSupport.motionSpec(effects)
        // Animates only while enabled. On becoming disabled, the color is set directly with no
        // fade.
        val animatedIndicator = if (enabled) {
            ColorAnimation.animate(indicatorColor, effectsSpec)
        } else {
            StateSupport.updated(indicatorColor)
        }
        val spatialSpec = StyleSupport.motionSpec(MotionKey.FastSpatial)
        // A disabled field always gets the unfocused width, whatever its focus.
        val animatedWidth = if (enabled) {
            WidthAnimation.animate(if (focused) focusedWidth else unfocusedWidth, spatialSpec)
        } else {
            StateSupport.updated(unfocusedWidth)
        }
        val stroke = StateSupport.updated(StyleSupport.stroke(animatedWidth.value, animatedIndicator.value))
        // Unlike the border, the fill animates in every state, including changes into and out of
        // disabled, with the same effects spec.
        val animatedContainer = ColorAnimation.animate(
            if (!enabled) {
                colors.disabledContainerColor
            } else if (focused) {
                colors.focusedContainerColor
            } else {
                colors.unfocusedContainerColor
            },
            StyleSupport.motionSpec(effects),
        )
        val border = stroke.value
        val bordered = BorderSupport.bordered(modifier, border.width, border.brush, shape)
        // Passes a reference to the animated value's getter rather than a color, so the fill reads
        // the value when it draws.
        val containerColor = ColorSource(animatedContainer::value)
        // The border goes onto the caller's modifier first, and the fill then paints the same
        // shape used for the border.
        LayoutBox.place(Modifiers.drawing(bordered) { fillShape(shape, containerColor) })
    }

    /**
     * Wraps TextSupport.field around a fixed label text. The flags, interactions, placement, style
     * and pad pass straight through in the order field takes them.
     */
    @Composable
    fun labeledArrow(
        label: String,
        icon: BinaryFunction,
        enabled: Boolean,
        selected: Boolean,
        warnings: Warnings,
        interactions: InteractionStream,
        colorStart: ColorScheme2?,
        colorEnd: ColorScheme2,
        style: TextStyleSpec,
        placement: Placement = Placement(16f, 16f, 16f, 16f),
        pad: ColorScheme2,
    ) {
        // Keyed on label and warnings, so a new warnings object rebuilds the FieldValue with a
        // collapsed selection even when the label is the same. Warnings is used nowhere else.
        val fieldValue = remember(label, warnings) {
            FieldValue(StyledText(label), SelectionRanges.Collapsed)
        }
        val text = fieldValue.styledText.text
        val options = FieldOptions()
        // A null colorStart gives a null label slot; otherwise a new composable lambda that calls
        // it is made.
        val labelContent: ColorScheme2? = colorStart?.let { content -> @Composable { content() } }
        TextSupport.field(
            text,
            icon,
            options,
            labelContent,
            colorEnd,
            selected,
            enabled,
            interactions,
            placement,
            style,
            pad,
        )
    }

    /**
     * Copies a tile's stored file to uri on the IO dispatcher. fileFor and awaitIdle run before
     * the try, so if they fail nothing is discarded.
     */
    suspend fun exportToUri(context: Context, tile: TileManifest, uri: Uri) {
        val file = FileStorage.fileFor(context, tile.tileId)
        FileStateCache.awaitIdle()
        // Captured on the caller's context, because inside withContext, coroutineContext.job would
        // be the child's Job rather than the caller's.
        val job = coroutineContext.job
        try {
            try {
                withContext(Dispatchers.IO) {
                    TileTransfer.exportFile(context, uri, file, tile, job)
                }
            } catch (e: TransferAbortedException) {
                // Turns a transfer abort into cancellation, keeping the original as the cause. The
                // outer catch still cleans up after it.
                throw CancellationException("Export cancelled", e)
            }
        } catch (e: Throwable) {
            // Clean up the partial output even when the caller was cancelled
            withContext(NonCancellable + Dispatchers.IO) {
                // NonCancellable lets discardExport run even when the caller is already cancelled.
                // The original exception is rethrown after that.
                TileTransfer.discardExport(context, uri)
            }
            throw e
        }
    }

    /**
     * Returns the count from writeBackup. Whenever that count is negative, the output at uri is
     * discarded before returning.
     */
    suspend fun backupToFile(context: Context, uri: Uri, target: BackupData): Int {
        FileStateCache.awaitIdle()
        val job = coroutineContext.job
        // Stays negative until the backup reports a result
        var written = -1
        try {
            try {
                withContext(Dispatchers.IO) {
                    written = TileTransfer.writeBackup(context, uri, target, job)
                }
            } catch (e: TransferAbortedException) {
                throw CancellationException("Backup cancelled", e)
            }
        } catch (e: Throwable) {
            // Discards only if writeBackup never returned a non-negative count. If it returned,
            // say, 3 and an exception arrived afterward while leaving withContext, the file stays
            // and the exception is still rethrown.
            if (written < 0) {
                withContext(NonCancellable + Dispatchers.IO) {
                    TileTransfer.discardBackup(context, uri)
                }
            }
            throw e
        }
        // Normal exit with writeBackup having returned a negative number: the output is discarded
        // and that negative number is returned.
        if (written < 0) {
            withContext(NonCancellable + Dispatchers.IO) {
                TileTransfer.discardBackup(context, uri)
            }
        }
        return written
    }
}
