package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// The red night scheme: dark background, red foreground (the map's red appearance matches it).
private val RedScheme = darkColorScheme(
    primary = Color(0xFFFF3B3B),
    onPrimary = Color.Black,
    secondary = Color(0xFFC00000),
    onSecondary = Color.Black,
    background = Color.Black,
    onBackground = Color(0xFFFF3B3B),
    surface = Color(0xFF120000),
    onSurface = Color(0xFFFF3B3B),
    surfaceVariant = Color(0xFF200000),
    onSurfaceVariant = Color(0xFFC00000),
)

/** The app theme for a resolved scheme: 0 light, 1 dark, 2 red (the ChannelHolder order). */
@Composable
fun AppTheme(scheme: Int, content: @Composable () -> Unit) {
    val colors = when (scheme) {
        1 -> darkColorScheme()
        2 -> RedScheme
        else -> lightColorScheme()
    }
    MaterialTheme(colorScheme = colors, content = content)
}
