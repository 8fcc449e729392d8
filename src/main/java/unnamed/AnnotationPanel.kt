package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The viewer's annotation panel (ResultUtil.mapLayers): while the panel is open, one label per
 * annotation (its text, else its symbol); a tap centres the map on the annotation and closes the
 * panel. The expanded panel takes the full height.
 */
@Composable
fun AnnotationPanel(panel: PanelState, onPanelChange: (PanelState) -> Unit, map: MapView?, annotations: List<*>) {
    if (!panel.isOpen) {
        return
    }
    val size = if (panel is ExpandedPanel) Modifier.fillMaxHeight() else Modifier.heightIn(max = 280.dp)
    Surface(Modifier.fillMaxWidth().then(size)) {
        LazyColumn {
            items(annotations.filterIsInstance<Annotation>(), key = { it.id }) { annotation ->
                Text(
                    annotation.text.ifBlank { annotation.symbolId ?: "" },
                    Modifier.fillMaxWidth().clickable {
                        map?.centerOn(annotation.x, annotation.y, false)
                        onPanelChange(PanelState.CLOSED)
                    }.padding(horizontal = 16.dp, vertical = 12.dp),
                )
            }
        }
    }
}
