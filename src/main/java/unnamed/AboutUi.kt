/*
 * Builds the about screen's frame with Material3. A Scaffold wrapper takes an optional bottom bar
 * and an optional message host, and a top bar shows the about title with a back button that calls
 * the caller's handler. The caller also passes the scroll behaviour, so its scroll state drives
 * how the bar collapses.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import fr.drarotor.offlinemaptiles.R

/** The about screen's frame: top bar and content in a Scaffold (ScaffoldComponents.scaffold); FileViewer adds a bottom bar and a message host. */
@Composable
fun AboutScaffold(modifier: Modifier, topBar: @Composable () -> Unit, bottomBar: (@Composable () -> Unit)?, snackbarHost: (@Composable () -> Unit)?, content: @Composable (PaddingValues) -> Unit) {
    // A null bottomBar or snackbarHost becomes an empty composable, so that slot draws nothing.
    Scaffold(modifier = modifier, topBar = topBar, bottomBar = bottomBar ?: {}, snackbarHost = snackbarHost ?: {}, content = content)
}

/**
 * TopAppBar and TopAppBarScrollBehavior are experimental Material3 APIs, so using them needs this
 * opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutTopBar(scrollBehavior: TopAppBarScrollBehavior, onBack: () -> Unit) {
    // The back button carries the about_back test tag so tests can find it, and its icon has a
    // null content description.
    TopAppBar(
        title = { Text(stringResource(R.string.about_title)) },
        navigationIcon = {
            IconButton(onClick = onBack, modifier = Modifier.testTag("about_back")) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        },
        scrollBehavior = scrollBehavior,
    )
}
