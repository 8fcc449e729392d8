/*
 * Copies a non-collapsed selection to the Android primary clipboard. When asked, it also moves the
 * caret to the selection's end and clears the handles. Nothing is copied when the selection is
 * collapsed or no clipboard is set.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Copies the selected text to the clipboard, optionally collapsing the selection to its end. */
class ClipboardCopyBlock(
    val manager: TextSelectionManager,
    val collapseSelection: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val copied = if (!SelectionRanges.isCollapsed(manager.value.selection)) {
            // Captured before `onValueChange`, so collapsing the selection cannot change what gets
            // copied.
            val selected = TextSelections.selectedText(manager.value)
            if (collapseSelection) {
                val end = SelectionRanges.max(manager.value.selection)
                val newValue = TextSelectionManager.createValue(manager.value.text, RangeFactory.of(end, end))
                manager.onValueChange(newValue)
                manager.setHandleState(SelectionHandleState.None)
            }
            selected
        } else {
            null
        }
        if (copied != null) {
            val clipboard = manager.clipboard
            if (clipboard != null) {
                val payload = ClipPayloads.fromText(copied)
                (clipboard as AndroidClipboardAccess).platform.clipboardManager().setPrimaryClip(payload.clipData)
            }
        }
    }
}
